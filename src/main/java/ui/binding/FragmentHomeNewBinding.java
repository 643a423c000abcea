/*
 * Only a distinct binding type for this layout, with no state of its own; both constructor
 * arguments go to SimpleBaseBinding as they arrive.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_home_new. It has no expressions; the code finds the views by id.
 */
public class FragmentHomeNewBinding extends SimpleBaseBinding {
    public FragmentHomeNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
