/*
 * Abstract binding base whose constructor accepts three text views and an image view but stores
 * none of them, forwarding only the first three arguments.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView etcTvTitle,
                               ImageView imageCenter, TextView tvEtcStatus, TextView tvForegive) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
