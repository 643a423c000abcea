/*
 * Base for a binding that keeps one view, btnSubmit, and the ticket package's InvoiceViewModel;
 * getViewModel returns mViewModel, which stays null until a subclass assigns it, since this class
 * never does.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.invoice.ticket.InvoiceViewModel;

/**
 * Keeps the submit button as a field. Subclasses supply setViewModel for the InvoiceViewModel
 * variable.
 */
public abstract class BasePhoneInputBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSubmit;
    @Bindable
    protected InvoiceViewModel mViewModel;

    /**
     * The local-field count goes to ViewDataBinding unchanged; only the submit view is stored.
     */
    public BasePhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
    }

    @Nullable
    public InvoiceViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable InvoiceViewModel viewModel);
}
