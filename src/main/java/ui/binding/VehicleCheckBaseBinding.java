/*
 * Abstract binding base whose constructor takes a single text view and keeps none, forwarding only
 * the first three arguments to ViewDataBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VehicleCheckBaseBinding extends ViewDataBinding {
    public VehicleCheckBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView btnVehicleCheckNext) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
