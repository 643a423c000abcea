/*
 * Concrete two-way binding whose root is a LinearLayout. The model's address and phoneInfo
 * observables fill nameView and phoneView, and two text watchers write edits back into the same
 * observables. In dirtyFlags, 0x1 means address changed, 0x2 phoneInfo changed, 0x4 a new model
 * was set, and 0x8 everything, including the watchers, must be bound. onFieldChange, setUserInfo
 * and invalidateAll set these bits, and executeBindings consumes them.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.password.AccountViewModel;

import com.privevia.xzappissue.R;

public class UserInfoActivityBinding extends UserInfoBaseBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 0 to 2 are not listed here; the constructor still reads them from the array as the
        // root, nameView and phoneView.
        VIEW_IDS.put(R.id.ll_choose_pic, 3);
        VIEW_IDS.put(R.id.iv_photo, 4);
        VIEW_IDS.put(R.id.textView5, 5);
        VIEW_IDS.put(R.id.tv_account_tel, 6);
        VIEW_IDS.put(R.id.sp_sex, 7);
        VIEW_IDS.put(R.id.sp_age, 8);
        VIEW_IDS.put(R.id.btnSubmitUserInfo, 9);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Reverse path for nameView: its current text is written into the model's address observable.
     * Nothing is written when the model or that observable is null.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameViewText = TextViewBindingAdapter.getTextString(nameView);
            AccountViewModel model = mUserInfo;

            if ((model != null) ? true : false) {

                ObservableField<String> addressObservable = model.getAddress();

                if ((addressObservable != null) ? true : false) {
                    addressObservable.set(nameViewText);
                }
            }
        }
    };
    /**
     * Same reverse path for phoneView, writing into the observable from getPhoneInfo.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneViewText = TextViewBindingAdapter.getTextString(phoneView);
            AccountViewModel model = mUserInfo;
            if ((model != null) ? true : false) {
                ObservableField<String> deviceInfoObservable = model.getPhoneInfo();
                if ((deviceInfoObservable != null) ? true : false) {
                    deviceInfoObservable.set(phoneViewText);
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = -1;

    public UserInfoActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private UserInfoActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count for the two observables registered in executeBindings.
        // View arguments are paired by name; for example, slot 8, sp_age, becomes spAge.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so the first executeBindings fills both texts and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void setUserInfo(@Nullable AccountViewModel userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            // Bit 0x4 selects both text paths in executeBindings, because a new model can change
            // both observables.
            dirtyFlags |= 0x4L;
        }
        // Id 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field ids are the indices passed to updateRegistration: 0 for address, 1
                // for phoneInfo.
                return onNameChanged(fieldId);
            case 1:
                return onPhoneChanged(fieldId);
        }
        return false;
    }

    public final boolean onNameChanged(int fieldId) {
        // Only field id 0 marks the binding dirty and returns true; any other id is ignored, so no
        // rebind is scheduled for it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPhoneChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets a fresh bit and is picked up by the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidTextViewAddressGet = null;
        ObservableField<java.lang.String> userInfoAddress = null;
        ObservableField<java.lang.String> userInfoDeviceInfo = null;
        app.account.password.AccountViewModel userInfo = this.mUserInfo;
        java.lang.String stringValueOfUserInfoDeviceInfo = null;
        java.lang.String androidTextViewPhoneViewGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the name text is refreshed when the address changed, the
            // model changed or all was invalidated. After only a phoneInfo change the flags are
            // 0x2, and this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (userInfo != null) {
                        // read UserInfo.address
                        userInfoAddress = userInfo.getAddress();
                    }
                    // Runs even when userInfo is null, so a null observable replaces the earlier
                    // registration and the old observable stops triggering onFieldChange.
                    updateRegistration(0, userInfoAddress);


                if (userInfoAddress != null) {
                    // read UserInfo.address.get()
                    androidTextViewAddressGet = userInfoAddress.get();
                }
            }
            // 0xe is 0x2|0x4|0x8, the phone counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (userInfo != null) {
                        // read UserInfo.deviceInfo
                        userInfoDeviceInfo = userInfo.getPhoneInfo();
                    }
                    updateRegistration(1, userInfoDeviceInfo);


                if (userInfoDeviceInfo != null) {
                    // read UserInfo.deviceInfo.get()
                    stringValueOfUserInfoDeviceInfo = userInfoDeviceInfo.get();
                }


                androidTextViewPhoneViewGet = stringValueOfUserInfoDeviceInfo;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter skips the update when the text is already equal, so a value just written
            // back by nameWatcher does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, androidTextViewAddressGet);
        }
        // The watchers are attached only when the 0x8 bit is set, which invalidateAll sets, not on
        // ordinary field or model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, androidTextViewPhoneViewGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, since 0x8 alone already selects both text paths and the
            // watchers.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // A value that is not an AccountViewModel throws ClassCastException here; null clears
            // the model.
            setUserInfo((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
