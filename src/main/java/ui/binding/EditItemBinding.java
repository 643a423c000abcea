/*
 * Abstract binding base for an input row. It keeps the edit field and its container and drops the
 * extra text view it is given. It declares a RegisterViewModel variable whose setter,
 * setInputItem, is left to a subclass.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.account.RegisterViewModel;

public abstract class EditItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText editView;
    @NonNull
    public final LinearLayout containerView;
    @Bindable
    public RegisterViewModel mInputItem;

    public EditItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText editView,
                              LinearLayout containerView, TextView mTextViewMust) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editView = editView;
        this.containerView = containerView;
    }

    @Nullable
    public RegisterViewModel getInputItem() {
        // Returns the field as stored; it stays null until something assigns mInputItem.
        return mInputItem;
    }

    public abstract void setInputItem(@Nullable RegisterViewModel inputItem);
}
