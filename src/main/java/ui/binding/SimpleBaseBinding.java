package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Carries no views or variables, only the root and the field count.
 */
public abstract class SimpleBaseBinding extends ViewDataBinding {

    public SimpleBaseBinding(Object __bindingInternalBind, View root, int localFieldCount
        ) {
        super(__bindingInternalBind, root, localFieldCount
        );
    }
}
