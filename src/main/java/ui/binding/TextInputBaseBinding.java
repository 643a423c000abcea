/*
 * Abstract binding base that keeps an edit field and its label as final fields and declares an
 * EtcInfoViewModel variable in mModel. Binding it through setModel is left to a subclass, and no
 * getter is offered.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bindcard.EtcInfoViewModel;

public abstract class TextInputBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final TextView labelView;
    @Bindable
    public EtcInfoViewModel mModel;

    public TextInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText editText,
                                   TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.labelView = labelView;
    }

    public abstract void setModel(@Nullable EtcInfoViewModel model);
}
