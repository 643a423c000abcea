/*
 * A binding type carrying no view fields and no variables; the constructor only passes the binding
 * component, null allowed, and the root to SimpleBaseBinding.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_query_by_apply. It has no expressions; the code finds the views by id.
 */
public class FragmentQueryByApplyBinding extends SimpleBaseBinding {
    public FragmentQueryByApplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
