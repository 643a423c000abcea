package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Carries no views or variables, only the root and the field count. A layout without binding
 * expressions uses it whole: its screen finds the views by id, so executeBindings has nothing to
 * do but clear the flag.
 */
public abstract class SimpleBaseBinding extends ViewDataBinding {
    // dirty flag
    private long mDirtyFlags = -1;

    public SimpleBaseBinding(Object __bindingInternalBind, View root, int localFieldCount
        ) {
        super(__bindingInternalBind, root, localFieldCount
        );
    }

    /**
     * Binds a layout whose only mapped view is its root, tagged "layout/<name>_0".
     */
    public SimpleBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables unless a subclass declares one; every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
