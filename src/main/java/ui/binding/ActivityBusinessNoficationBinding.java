/*
 * Its one constructor forwards the binding component and inflated root unchanged to
 * SimpleBaseBinding; the class declares no fields or logic of its own.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_business_nofication. It has no expressions; the code finds the views by id.
 */
public class ActivityBusinessNoficationBinding extends SimpleBaseBinding {
    public ActivityBusinessNoficationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
