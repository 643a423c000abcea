/*
 * Only a constructor that passes the binding component and inflated root to SimpleBaseBinding;
 * this class declares nothing else.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_etc_order_list. It has no expressions; the code finds the views by id.
 */
public class ActivityEtcOrderListBinding extends SimpleBaseBinding {
    public ActivityEtcOrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
