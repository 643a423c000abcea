/*
 * Keeps no views and declares no variables; its one constructor forwards the binding component,
 * which may be null, and the root view to SimpleBaseBinding.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_resume_invoice. It has no expressions; the code finds the views by id.
 */
public class FragmentResumeInvoiceBinding extends SimpleBaseBinding {
    public FragmentResumeInvoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
