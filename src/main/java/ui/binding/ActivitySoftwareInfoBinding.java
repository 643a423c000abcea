package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.feedback.FeedbackViewModel;

/**
 * Binding for activity_software_info_acitivity. It has no expressions; the code finds the views by id.
 * None of the views of ItemBaseBinding has an id the code uses, so all are null.
 */
public class ActivitySoftwareInfoBinding extends ItemBaseBinding {
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivitySoftwareInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, null, null, null, null, null, null);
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
     * Only id 2 is known, whatever the variable is called; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setItem((FeedbackViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable FeedbackViewModel item) {
        this.item = item;
        notifyPropertyChanged(2);
        super.requestRebind();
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
