/*
 * Concrete binding that maps a ScrollView root, a LinearLayout, a FrameLayout and one text view
 * into a four-slot array. It keeps the first three as fields and passes the text view to its base
 * class. It observes nothing and binds no expressions, so executeBindings only clears the dirty
 * flag set by invalidateAll.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.vehicle.action.VehicleViewModel;

import com.privevia.xzappissue.R;

public class VehicleCheckBinding extends VehicleCheckBaseBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Only slot 3 is listed; the constructor still reads slots 0 to 2 from the array as the
        // scroll view, content layout and frame layout.
        VIEW_IDS.put(R.id.btn_vehicle_check_next, 3);
    }

    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    // dirty flag
    public long dirtyFlags = -1;

    public VehicleCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private VehicleCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        // Each kept view has its layout tag cleared after mapping; setRootTag then stores this
        // binding on the root view.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is accepted and reported as set; any other id returns false.
        if (2 == variableId) {
            // only checks the type; the value is not kept
            VehicleViewModel viewModel = (VehicleViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is ever registered, so this switch has no
        // cases.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
