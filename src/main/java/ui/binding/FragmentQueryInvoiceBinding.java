/*
 * Adds nothing to SimpleBaseBinding except its own type name; the constructor gives the nullable
 * binding component and the root view to the base as they are.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_query_invoice. It has no expressions; the code finds the views by id.
 */
public class FragmentQueryInvoiceBinding extends SimpleBaseBinding {
    public FragmentQueryInvoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
