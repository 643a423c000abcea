/*
 * Gives the invoice manager screen a ViewModelBinding typed to the list package's
 * InvoiceViewModel, adding nothing beyond a constructor that forwards both arguments.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.invoice.list.InvoiceViewModel;

/**
 * Binding for activity_invoice_manager: no expressions, the viewModel variable only.
 */
public class ActivityInvoiceManagerBinding extends ViewModelBinding<InvoiceViewModel> {
    public ActivityInvoiceManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
