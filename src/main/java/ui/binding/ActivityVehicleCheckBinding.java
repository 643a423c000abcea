/*
 * A bare subclass of SimpleBaseBinding that keeps no views, variables or dirty flags of its own.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_vehicle_check. It has no expressions; the code finds the views by id.
 */
public class ActivityVehicleCheckBinding extends SimpleBaseBinding {
    /**
     * Passes both arguments to the superclass as given.
     */
    public ActivityVehicleCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
