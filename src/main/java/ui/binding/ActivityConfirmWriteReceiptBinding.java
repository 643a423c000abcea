/*
 * Keeps one EditText and the view model's invoiceMail ObservableField in step both ways:
 * executeBindings copies the field into the text, and an InverseBindingListener copies edited text
 * back into the field. Changes arrive as dirty bits, which setViewModel, invalidateAll or
 * onFieldChange set under the object's lock. executeBindings takes and clears all the bits in one
 * step, so a change during a pass schedules another pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.etc.invoice.InvoiceEtcViewModel;

import com.privevia.xzappissue.R;

/**
 * Binding for activity_confirm_write_receipt: the receiving e-mail two-way to the view model's
 * invoiceMail, which conFirmWriteReceiptTap reads; the other views are found by id. Dirty bits:
 * 0x1 invoiceMail, 0x2 view model replaced, 0x4 full refresh that also installs the watcher.
 */
public class ActivityConfirmWriteReceiptBinding extends ViewDataBinding {
    /**
     * Maps etInvoiceEmail to slot 1 of the array mapBindings fills; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etInvoiceEmail, 1);
    }

    @NonNull
    public final EditText etInvoiceEmail;
    @Bindable
    protected InvoiceEtcViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Runs on each text change once installed; with no view model the edit is dropped.
     */
    private final InverseBindingListener etInvoiceEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            InvoiceEtcViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getInvoiceMail().set(TextViewBindingAdapter.getTextString(etInvoiceEmail));
            }
        }
    };

    public ActivityConfirmWriteReceiptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the e-mail field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityConfirmWriteReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, local id 0, in which executeBindings registers
        // invoiceMail.
        super(bindingComponent, root, 1);
        this.etInvoiceEmail = (EditText) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first pass installs the watcher and writes the
        // current e-mail.
        invalidateAll();
    }

    @Nullable
    public InvoiceEtcViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable InvoiceEtcViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 2 is the id setVariable accepts for this variable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only id 2 is known, whatever the variable is called; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setViewModel((InvoiceEtcViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only a whole-object change (fieldId 0) on slot 0 counts; anything else returns false and
        // causes no rebind.
        if (fieldId != 0 || localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceEtcViewModel viewModel = mViewModel;
        String invoiceMailGet = null;
        // 0x7 covers all three bits, so any change rereads invoiceMail. updateRegistration moves
        // the subscription to the current view model's field, or drops it when the view model is
        // null, in which case null is written to the text.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> invoiceMail = viewModel != null ? viewModel.getInvoiceMail() : null;
            updateRegistration(0, invoiceMail);
            if (invoiceMail != null) {
                invoiceMailGet = invoiceMail.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only on a full refresh, so the watcher is attached once per invalidateAll, before
            // the text is written.
            TextViewBindingAdapter.setTextWatcher(this.etInvoiceEmail, null, null, null, etInvoiceEmailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.etInvoiceEmail, invoiceMailGet);
        }
    }
}
