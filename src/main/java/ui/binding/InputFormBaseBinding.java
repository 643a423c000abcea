/*
 * Abstract binding base for a form row that keeps its layout, text input, spinner and label as
 * final fields; the fifth view argument is not stored. It declares an InvoiceViewModel variable
 * and leaves binding it to a subclass's setForm. No getter is offered, so mForm is read directly.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.invoice.list.InvoiceViewModel;

public abstract class InputFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final TextView labelView;
    @Bindable
    public InvoiceViewModel mForm;

    public InputFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout formLayout,
                                   EditText inputView, AppCompatSpinner spinner, TextView labelView, TextView textViewMust) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formLayout = formLayout;
        this.inputView = inputView;
        this.spinner = spinner;
        this.labelView = labelView;
    }

    public abstract void setForm(@Nullable InvoiceViewModel form);
}
