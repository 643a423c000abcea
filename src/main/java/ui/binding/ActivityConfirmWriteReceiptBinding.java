package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import app.etc.invoice.InvoiceEtcViewModel;

/**
 * Binding for activity_confirm_write_receipt. It has no expressions; the code finds the views by id.
 * The viewModel variable is kept for the screen that sets it.
 */
public class ActivityConfirmWriteReceiptBinding extends SimpleBaseBinding {
    @Bindable
    protected InvoiceEtcViewModel mViewModel;

    public ActivityConfirmWriteReceiptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @Nullable
    public InvoiceEtcViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable InvoiceEtcViewModel viewModel) {
        this.mViewModel = viewModel;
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
}
