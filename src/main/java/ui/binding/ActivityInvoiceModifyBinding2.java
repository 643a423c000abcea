package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import app.invoice.list.InvoiceViewModel;

/**
 * Binding for activity_invoice_modify. It has no expressions; the code finds the views by id.
 * The vm variable is kept for the screen that sets it.
 */
public class ActivityInvoiceModifyBinding2 extends SimpleBaseBinding {
    @Bindable
    protected InvoiceViewModel mVm;

    public ActivityInvoiceModifyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @Nullable
    public InvoiceViewModel getVm() {
        return mVm;
    }

    public void setVm(@Nullable InvoiceViewModel vm) {
        this.mVm = vm;
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only id 2 is known, whatever the variable is called; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setVm((InvoiceViewModel) variable);
            return true;
        }
        return false;
    }
}
