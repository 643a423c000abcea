/*
 * Holds no views or variables; construction passes the binding component, which may be null, and
 * the root view directly to SimpleBaseBinding.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_home. It has no expressions; the code finds the views by id.
 */
public class FragmentHomeBinding extends SimpleBaseBinding {
    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
