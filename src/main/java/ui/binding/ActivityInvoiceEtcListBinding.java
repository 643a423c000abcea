/*
 * A ViewModelBinding for the ETC invoice list, typed to the list2 package's InvoiceCardViewModel;
 * all behaviour comes from the base, which receives the component and root unchanged.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.invoice.list2.InvoiceCardViewModel;

/**
 * Binding for activity_invoice_etc_list: no expressions, the viewModel variable only.
 */
public class ActivityInvoiceEtcListBinding extends ViewModelBinding<InvoiceCardViewModel> {
    public ActivityInvoiceEtcListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
