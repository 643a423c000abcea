/*
 * Holds no state of its own; its constructor hands the binding component, null allowed, and the
 * non-null root view to SimpleBaseBinding unchanged.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for list_item_etc_order. It has no expressions; the code finds the views by id.
 */
public class ListItemEtcOrderBinding extends SimpleBaseBinding {
    public ListItemEtcOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
