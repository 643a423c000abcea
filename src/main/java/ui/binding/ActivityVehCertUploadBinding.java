/*
 * Adds only its own type to SimpleBaseBinding; it holds no views, variables or dirty flags.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_veh_cert_upload. It has no expressions; the code finds the views by id.
 */
public class ActivityVehCertUploadBinding extends SimpleBaseBinding {
    /**
     * Component and root pass through to the superclass unchanged.
     */
    public ActivityVehCertUploadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
