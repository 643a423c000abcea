/*
 * Nothing here beyond a distinct binding type: the constructor forwards the nullable binding
 * component and the root view to SimpleBaseBinding and keeps nothing.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for list_item_transport_record. It has no expressions; the code finds the views by id.
 */
public class ListItemTransportRecordBinding extends SimpleBaseBinding {
    public ListItemTransportRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
