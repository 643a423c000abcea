package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import app.invoice.query.InvoiceViewModel;

/**
 * Binding for fragment_query_by_route. It has no expressions; the code finds the views by id.
 * The viewModel variable is kept for the screen that sets it.
 */
public class FragmentQueryByRouteBinding extends SimpleBaseBinding {
    @Bindable
    protected InvoiceViewModel mViewModel;

    public FragmentQueryByRouteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @Nullable
    public InvoiceViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable InvoiceViewModel viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only id 2 is known, whatever the variable is called; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setViewModel((InvoiceViewModel) variable);
            return true;
        }
        return false;
    }
}
