/*
 * Fixes ViewModelBinding's VM to app.invoice.query's InvoiceViewModel, so getViewModel returns
 * that type and setVariable casts variable id 2 to it; the constructor only forwards its
 * arguments.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.invoice.query.InvoiceViewModel;

/**
 * Binding for fragment_query_by_route: no expressions, the viewModel variable only.
 */
public class FragmentQueryByRouteBinding extends ViewModelBinding<InvoiceViewModel> {
    public FragmentQueryByRouteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
