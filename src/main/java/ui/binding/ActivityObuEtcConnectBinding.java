/*
 * Ties the OBU-to-ETC connect layout to SimpleBaseBinding, adding only a constructor that passes
 * the component and root through.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_obu_etc_connect. It has no expressions; the code finds the views by id.
 */
public class ActivityObuEtcConnectBinding extends SimpleBaseBinding {
    public ActivityObuEtcConnectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
