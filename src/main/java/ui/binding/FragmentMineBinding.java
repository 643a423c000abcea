/*
 * Declares nothing beyond a constructor, which forwards the nullable binding component and the
 * non-null root view to SimpleBaseBinding as given.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_mine. It has no expressions; the code finds the views by id.
 */
public class FragmentMineBinding extends SimpleBaseBinding {
    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
