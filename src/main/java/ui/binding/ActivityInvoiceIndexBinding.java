/*
 * Gives the invoice index screen a ViewModelBinding typed to the ticket package's
 * InvoiceViewModel, adding nothing beyond a constructor that forwards both arguments.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.invoice.ticket.InvoiceViewModel;

/**
 * Binding for activity_invoice_index: no expressions, the viewModel variable only.
 */
public class ActivityInvoiceIndexBinding extends ViewModelBinding<InvoiceViewModel> {
    public ActivityInvoiceIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
