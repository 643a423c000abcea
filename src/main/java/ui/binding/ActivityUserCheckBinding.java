/*
 * Names a binding type over SimpleBaseBinding and adds no views, variables or dirty flags.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_user_check. It has no expressions; the code finds the views by id.
 */
public class ActivityUserCheckBinding extends SimpleBaseBinding {
    /**
     * Forwards both arguments unchanged to the superclass.
     */
    public ActivityUserCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
