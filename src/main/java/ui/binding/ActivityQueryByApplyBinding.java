/*
 * Adds nothing to SimpleBaseBinding but its own type, with no fields, variables or dirty flags of
 * its own.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_query_by_apply. It has no expressions; the code finds the views by id.
 */
public class ActivityQueryByApplyBinding extends SimpleBaseBinding {
    /**
     * Passes component and root straight through.
     */
    public ActivityQueryByApplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
