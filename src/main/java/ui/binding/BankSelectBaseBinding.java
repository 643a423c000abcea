/*
 * Abstract binding base that forwards the binding component, root and local field count to
 * ViewDataBinding and keeps none of the three layouts it receives.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BankSelectBaseBinding extends ViewDataBinding {

    public BankSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llABCbank, LinearLayout llCBCbank, LinearLayout llICBCbank) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
