/*
 * A ViewModelBinding for the down-sample invoice screen, typed to the query package's
 * InvoiceViewModel; the class adds only a constructor that passes both arguments to the base.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.invoice.query.InvoiceViewModel;

/**
 * Binding for activity_invoice_down_sample: no expressions, the viewModel variable only.
 */
public class ActivityInvoiceDownSampleBinding extends ViewModelBinding<InvoiceViewModel> {
    public ActivityInvoiceDownSampleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
