/*
 * Generic base for layouts whose screen only hands over one model: subclasses fix VM, and
 * setViewModel stores it, announces variable id 2 and requests a rebind. setVariable routes id 2
 * to setViewModel, so a caller that only knows variable ids reaches the same path.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

/**
 * A layout without expressions whose screen sets one variable, viewModel; the code finds the views
 * by id. The viewModel variable is kept for the screen that sets it.
 */
public abstract class ViewModelBinding<VM> extends SimpleBaseBinding {
    @Bindable
    protected VM mViewModel;

    public ViewModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @Nullable
    public VM getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable VM viewModel) {
        this.mViewModel = viewModel;
        // Observers registered for property id 2 hear of the change; it is the same id setVariable
        // accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only id 2 is known, whatever the variable is called; every other id returns false.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setViewModel((VM) variable);
            return true;
        }
        return false;
    }
}
