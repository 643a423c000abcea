package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;

import app.invoice.list.InvoiceViewModel;

import com.privevia.xzappissue.R;

/**
 * Binding for activity_invoice_add. It has no expressions; the code finds the views by id.
 * Only the views the code looks up by id are handed to InputFormBaseBinding; the others are null.
 */
public class ActivityInvoiceAddBinding extends InputFormBaseBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_unit_name, 1);
        sViewsWithIds.put(R.id.sp_invoice_type, 2);
        sViewsWithIds.put(R.id.tvLabelName, 3);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityInvoiceAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityInvoiceAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, (EditText) bindings[1], (AppCompatSpinner) bindings[2], (TextView) bindings[3], null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 2 is known, whatever the variable is called; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setForm((InvoiceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setForm(@Nullable InvoiceViewModel form) {
        this.mForm = form;
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
