/*
 * Binds invoice details and keeps one value live: the visibility of six company rows follows
 * invoiceInfo.companyInfoVisibility. Either setInvoiceInfo or a change in that observable field
 * sets a dirty bit and leads to a rebind. executeBindings then reads the field, moves the slot-0
 * listener onto the current field and applies its value to all six rows. Nine text views are found
 * by id in slots 7–15, while the root and the six row views come from binding tags in slots 0–6.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.etc.invoice.InvoiceEtcViewModel;

import com.privevia.xzappissue.R;

/**
 * Shows or hides six rows together from invoiceInfo.companyInfoVisibility. Dirty bits: 0x1 means
 * that field changed, 0x2 means invoiceInfo was replaced, 0x4 means a full invalidate.
 */
public class InvoiceInfoBinding extends InvoiceBaseBinding {

    /**
     * Only the text views need id entries, because slots 0–6 belong to tagged views. The array
     * size 16 is one more than slot 15.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUniqueId, 7);
        sViewsWithIds.put(R.id.tvInvoiceType, 8);
        sViewsWithIds.put(R.id.tvNameLabel, 9);
        sViewsWithIds.put(R.id.tvTitleName, 10);
        sViewsWithIds.put(R.id.tvTaxNum, 11);
        sViewsWithIds.put(R.id.tvAddress, 12);
        sViewsWithIds.put(R.id.tvTel, 13);
        sViewsWithIds.put(R.id.tvBank, 14);
        sViewsWithIds.put(R.id.tvBankAccount, 15);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final LinearLayout uniqueIdLayout;
    @NonNull
    public final LinearLayout invoiceTypeLayout;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final LinearLayout titleLayout;

    public InvoiceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    /**
     * Casts the mapped slots into the base class and this class's seven view fields. Slot 0 is the
     * root, and slots 1 to 6 are the rows whose visibility is bound.
     */
    private InvoiceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable field slot, 0. executeBindings registers companyInfoVisibility there.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
            );
        // 初始化控件
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerOne = (android.view.View) bindings[1];
        this.dividerOne.setTag(null);
        this.uniqueIdLayout = (android.widget.LinearLayout) bindings[2];
        this.uniqueIdLayout.setTag(null);
        this.invoiceTypeLayout = (android.widget.LinearLayout) bindings[3];
        this.invoiceTypeLayout.setTag(null);
        this.nameLayout = (android.widget.LinearLayout) bindings[4];
        this.nameLayout.setTag(null);
        this.dividerTwo = (android.view.View) bindings[5];
        this.dividerTwo.setTag(null);
        this.titleLayout = (android.widget.LinearLayout) bindings[6];
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidate (0x4), so the first executeBindings reads the
        // view model even before one is set. With none set, every row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces pending bits with the full-invalidate bit. executeBindings
            // treats all three bits alike, so no change is lost.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0: {
                ObservableField<?> field = (ObservableField<?>) object;
                // A true return lets the library schedule a rebind. The new visibility itself is
                // read later, in executeBindings.
                return onCompanyInfoVisibilityChanged(fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Null passes the cast and is stored, while a value of another type throws
            // ClassCastException before anything changes.
            setInvoiceInfo((InvoiceEtcViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInvoiceInfo(@Nullable InvoiceEtcViewModel viewModel) {
        this.invoiceInfo = viewModel;
        synchronized (this) {
            // OR keeps bits already pending from a field change or a full invalidate.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that property 2, invoiceInfo, changed. The listener
        // moves to the new view model's field only when executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during the update sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceEtcViewModel viewModel = this.invoiceInfo;
        int visibility = 0;
        // All three bits lead to the same work, so any of them triggers a full re-read.
        long changedFlags = dirtyFlags & 0x7L;
        if (changedFlags != 0) {
            ObservableField<Integer> companyInfoVisibility = null;
            if (viewModel != null) {
                // read invoiceInfo.companyInfoVisibility
                companyInfoVisibility = viewModel.getCompanyInfoVisibility();
            }
            // Re-registers slot 0 on the current field. A replaced view model drops the listener
            // on its old field, and null removes it.
            updateRegistration(0, companyInfoVisibility);
            // safeUnbox turns a missing view model or a null value into 0, which is View.VISIBLE.
            // Setting the field to View.GONE (8) hides all six rows at once.
            visibility = ViewDataBinding.safeUnbox(companyInfoVisibility != null ? companyInfoVisibility.get() : null);
        }
        if (changedFlags != 0) {
            this.dividerOne.setVisibility(visibility);
            this.uniqueIdLayout.setVisibility(visibility);
            this.invoiceTypeLayout.setVisibility(visibility);
            this.nameLayout.setVisibility(visibility);
            this.dividerTwo.setVisibility(visibility);
            this.titleLayout.setVisibility(visibility);
        }
    }

    // dirty count
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * ObservableField.set reports field id 0, meaning the whole value changed; that case sets 0x1
     * and asks for a rebind. Other ids return false.
     */
    public final boolean onCompanyInfoVisibilityChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
