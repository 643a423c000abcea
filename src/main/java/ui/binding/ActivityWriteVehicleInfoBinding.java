/*
 * The constructor forwards a nullable binding component and a non-null root to SimpleBaseBinding
 * unchanged, so whatever that base does on construction is all that happens here.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_write_vehicle_info. It has no expressions; the code finds the views by id.
 */
public class ActivityWriteVehicleInfoBinding extends SimpleBaseBinding {
    public ActivityWriteVehicleInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
