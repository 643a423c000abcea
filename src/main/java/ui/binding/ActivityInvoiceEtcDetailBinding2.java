package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import app.invoice.list2.InvoiceCardViewModel;

/**
 * Binding for activity_invoice_etc_detail. It has no expressions; the code finds the views by id.
 * The vm variable is kept for the screen that sets it.
 */
public class ActivityInvoiceEtcDetailBinding2 extends SimpleBaseBinding {
    @Bindable
    protected InvoiceCardViewModel mVm;

    public ActivityInvoiceEtcDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @Nullable
    public InvoiceCardViewModel getVm() {
        return mVm;
    }

    public void setVm(@Nullable InvoiceCardViewModel vm) {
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
            setVm((InvoiceCardViewModel) variable);
            return true;
        }
        return false;
    }
}
