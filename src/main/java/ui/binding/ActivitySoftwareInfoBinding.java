/*
 * Shows the item's version text through one dirty bit, 0x1, which setItem, a change of the version
 * field and invalidateAll all set. executeBindings ignores which cause it was. Each pass clears
 * the flags, registers the current version field as local field 0 and writes its value into
 * tv_version.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feedback.FeedbackViewModel;

/**
 * Binding for activity_software_info_acitivity: tv_version shows item.version; the code finds the
 * other views by id. None of the views of ItemBaseBinding has an id the code uses, so all are null.
 */
public class ActivitySoftwareInfoBinding extends ItemBaseBinding {
    // dirty flag
    private long mDirtyFlags = -1;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.privevia.xzappissue.R.id.tv_version, 1);
    }

    private final android.widget.TextView tvVersion;

    public ActivitySoftwareInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1, null, null, null, null, null, null);
        // Two slots: the root at 0 and tv_version at 1 from sViewsWithIds.
        tvVersion = (android.widget.TextView) mapBindings(bindingComponent, root, 2, null, sViewsWithIds)[1];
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
        // item is a field the superclass declares; notifyPropertyChanged uses id 2, the id
        // setVariable accepts.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The fieldId is not checked, so any callback from local field 0 marks the bit.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, since every pass does the whole binding.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ObservableField<String> version = item != null ? item.getVersion() : null;
        // With no item or version, registering null drops the listener on the previous field, and
        // the text is set to null.
        updateRegistration(0, version);
        TextViewBindingAdapter.setText(tvVersion, version != null ? version.get() : null);
    }
}
