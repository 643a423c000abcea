/*
 * Ties the activity_obu_activie_result layout to SimpleBaseBinding, adding only a constructor that
 * passes the component and root through.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_obu_activie_result. It has no expressions; the code finds the views by id.
 */
public class ActivityObuActivieResultBinding extends SimpleBaseBinding {
    public ActivityObuActivieResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
