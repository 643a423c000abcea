/*
 * Abstract data-binding base for a label and an auto-complete field. Of the views passed to the
 * constructor it keeps only those two. It holds a LoginViewModel in mItem, and binding it through
 * the abstract setItem is left to a subclass.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.account.LoginViewModel;

public abstract class AutoCompleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    @NonNull
    public final AppCompatAutoCompleteTextView autoCompleteView;
    @Bindable
    public LoginViewModel mItem;

    public AutoCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView textView, TextView labelView, TextView tvUpdateAddr, AppCompatAutoCompleteTextView autoCompleteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.autoCompleteView = autoCompleteView;
    }

    @Nullable
    public LoginViewModel getItem() {
        // Returns the field as stored; it stays null until something assigns mItem.
        return mItem;
    }

    public abstract void setItem(@Nullable LoginViewModel item);
}
