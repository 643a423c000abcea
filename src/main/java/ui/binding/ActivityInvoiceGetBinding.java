/*
 * Gives the invoice-get screen a ViewModelBinding typed to the query package's InvoiceViewModel,
 * adding nothing beyond a constructor that forwards both arguments.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.invoice.query.InvoiceViewModel;

/**
 * Binding for activity_invoice_get: no expressions, the viewModel variable only.
 */
public class ActivityInvoiceGetBinding extends ViewModelBinding<InvoiceViewModel> {
    public ActivityInvoiceGetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
