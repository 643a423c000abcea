/*
 * Keeps a password-change form and a ResetPasswordViewModel in step. setViewModel, onFieldChange
 * and invalidateAll only set bits and request a rebind. executeBindings takes the bits under the
 * lock, re-registers the two observable passwords and writes them into the edit texts. Typing
 * returns through two InverseBindingListeners that read mViewModel when they fire.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.password.ResetPasswordViewModel;
import app.core.listener.click.BindingClickListener;

import com.privevia.xzappissue.R;

/**
 * Binding for activity_pwd_modify: the old and the new password two-way to the view model's
 * currentPassword and password, the submit button to submitChange. Dirty bits: 0x1
 * currentPassword, 0x2 password, 0x4 view model replaced, 0x8 full refresh that also installs
 * listeners.
 */
public class ActivityPwdModifyBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {
    /**
     * Values are slots in the bindings array; the root takes slot 0, hence 4 slots in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_modify_old_pwd, 1);
        sViewsWithIds.put(R.id.et_modify_new_pwd, 2);
        sViewsWithIds.put(R.id.btn_modify_submit, 3);
    }

    @NonNull
    public final AppCompatEditText etModifyOldPwd;
    @NonNull
    public final AppCompatEditText etModifyNewPwd;
    @NonNull
    public final TextView btnModifySubmit;
    /**
     * Assigned only by setViewModel; the listeners, onClick and executeBindings read it at their
     * own time.
     */
    @Bindable
    protected ResetPasswordViewModel mViewModel;
    /**
     * Created once in the constructor with id 1 and installed by a full refresh.
     */
    @Nullable
    private final View.OnClickListener submitClickListener;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Writes the old-password text into currentPassword; with no view model the edit is dropped.
     */
    private final InverseBindingListener etModifyOldPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ResetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getCurrentPassword().set(TextViewBindingAdapter.getTextString(etModifyOldPwd));
            }
        }
    };
    private final InverseBindingListener etModifyNewPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ResetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getPassword().set(TextViewBindingAdapter.getTextString(etModifyNewPwd));
            }
        }
    };

    public ActivityPwdModifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityPwdModifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: 0 currentPassword, 1 password.
        super(bindingComponent, root, 2);
        this.etModifyOldPwd = (AppCompatEditText) bindings[1];
        this.etModifyNewPwd = (AppCompatEditText) bindings[2];
        this.btnModifySubmit = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        submitClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Nullable
    public ResetPasswordViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable ResetPasswordViewModel viewModel) {
        // Marks 0x4, which both text masks include, so the next pass re-registers both passwords
        // on the new model; notifyPropertyChanged uses id 2, the id setVariable accepts.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only id 2 is known, whatever the variable is called; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            // A value of another type throws ClassCastException.
            setViewModel((ResetPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    // the submit button
    @Override
    public final void onClick(int id, View view) {
        // This binding creates only the submit listener, so the id is not checked; without a view
        // model the click does nothing.
        ResetPasswordViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submitChange();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x8 is in both text masks and the listener block, so it
            // alone redraws everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts, which an ObservableField reports when set, and only local ids 0
        // and 1 exist.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing in one locked step keeps a change that arrives mid-pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordViewModel viewModel = mViewModel;
        String currentPasswordGet = null;
        String passwordGet = null;
        // 0xd is 0x1, 0x4 and 0x8, so a change to the new password alone (0x2) leaves the
        // old-password text untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> currentPassword = viewModel != null ? viewModel.getCurrentPassword() : null;
            // Registering null when there is no model drops the listener on the previous model's
            // field.
            updateRegistration(0, currentPassword);
            if (currentPassword != null) {
                currentPasswordGet = currentPassword.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> password = viewModel != null ? viewModel.getPassword() : null;
            updateRegistration(1, password);
            if (password != null) {
                passwordGet = password.get();
            }
        }
        // The listeners read mViewModel when they fire, so a model swap needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnModifySubmit.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etModifyOldPwd, null, null, null, etModifyOldPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etModifyNewPwd, null, null, null, etModifyNewPwdandroidTextAttrChanged);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
        // echoing a value the inverse listener just wrote keeps the cursor in place.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etModifyOldPwd, currentPasswordGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etModifyNewPwd, passwordGet);
        }
    }
}
