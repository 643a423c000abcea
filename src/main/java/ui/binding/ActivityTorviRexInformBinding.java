/*
 * Declares only a type over SimpleBaseBinding; it keeps no views, variables or dirty flags of its
 * own.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_bid_etc_inform. It has no expressions; the code finds the views by id.
 */
public class ActivityTorviRexInformBinding extends SimpleBaseBinding {
    /**
     * Forwards component and root unchanged.
     */
    public ActivityTorviRexInformBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
