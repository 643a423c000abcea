/*
 * Abstract base for a feedback list item binding. It holds the bindable FeedbackViewModel item and
 * declares setItem for a subclass to implement. The image and text views it accepts are not stored
 * here.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feedback.FeedbackViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {

    // variables
    @Bindable
    public FeedbackViewModel item;

    public ItemBaseBinding(Object __bindingInternalBind, View root, int localFieldCount
            , android.widget.ImageView ivCheckImage
            , android.widget.LinearLayout llImage
            , android.widget.LinearLayout llPic
            , android.widget.LinearLayout llText
            , android.widget.TextView tvImage
            , android.widget.TextView tvTextSelect
        ) {
        super(__bindingInternalBind, root, localFieldCount
        );
    }

    public abstract void setItem(@Nullable FeedbackViewModel item);
}
