/*
 * Abstract base for a row with four column text views and a done label; it keeps none of the views
 * and passes only the root and field count on.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBaseBinding extends ViewDataBinding {

    public TextRowBaseBinding(Object __bindingInternalBind, View root, int localFieldCount
            , android.widget.LinearLayout rowLayout
            , android.widget.TextView tvColA
            , android.widget.TextView tvColB
            , android.widget.TextView tvColC
            , android.widget.TextView tvColD
            , android.widget.TextView tvDone
        ) {
        super(__bindingInternalBind, root, localFieldCount
        );
    }

}
