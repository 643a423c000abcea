/*
 * A thin subclass whose only member passes the binding component and the inflated root up to
 * SimpleBaseBinding; it adds no fields or logic.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_active_guide. It has no expressions; the code finds the views by id.
 */
public class ActivityActiveGuideBinding extends SimpleBaseBinding {
    public ActivityActiveGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
