/*
 * Only a distinct binding type: all members come from SimpleBaseBinding, and it adds no state.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_bid_etc_result. It has no expressions; the code finds the views by id.
 */
public class ActivityTorviRexResultBinding extends SimpleBaseBinding {
    /**
     * Hands component and root to the superclass as given.
     */
    public ActivityTorviRexResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
