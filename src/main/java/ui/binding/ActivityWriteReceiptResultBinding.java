/*
 * Adds no fields, variables or behaviour of its own to SimpleBaseBinding; the constructor hands
 * the optional binding component and the root view straight to it.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_write_receipt_result. It has no expressions; the code finds the views by id.
 */
public class ActivityWriteReceiptResultBinding extends SimpleBaseBinding {
    public ActivityWriteReceiptResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
