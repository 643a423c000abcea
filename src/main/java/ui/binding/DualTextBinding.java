/*
 * Abstract binding base whose constructor takes two text views and keeps neither, passing only the
 * first three arguments to ViewDataBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {

    public DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvChargeName,
                              TextView tvChargeValue) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
