/*
 * Binds a vehicle-switch layout into DualTextBinding. Two text views are found by id in slots 4
 * and 5, while the scroll root and three container layouts come from binding tags in slots 0–3.
 * The dirty flag only records a pending rebind between invalidateAll and executeBindings.
 * setVariable type-checks a VehicleViewModel under id 2 without binding it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.vehicle.action.VehicleViewModel;

import com.privevia.xzappissue.R;

public class VehicleSwitchBinding extends DualTextBinding {

    /**
     * Only the two text views have id entries. Slots 0–3 are tagged views, so the array size given
     * to mapBindings is 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVehSecondLast, 4);
        sViewsWithIds.put(R.id.tvVehSecondNext, 5);
    }

    // views
    @NonNull
    public final ScrollView scrollRoot;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final FrameLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;

    public VehicleSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private VehicleSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // No observable fields. Slots 4 and 5 go to the superclass in table order, and other views
        // are kept as this class's own fields.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
            );
        // 初始化控件
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Slot 0 comes from the root's layout tag, so scrollRoot is the root view. Each binding
        // tag is cleared after mapping, and setRootTag below attaches this binding to the root.
        this.scrollRoot.setTag(null);
        this.firstLayout = (android.widget.LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.FrameLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[3];
        this.thirdLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. Null returns true, a value of another type throws
        // ClassCastException, and other ids return false.
        if (2 == variableId) {
            // the variable is only type-checked, nothing is bound
            VehicleViewModel viewModel = (VehicleViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view reads a value, so clearing the flag ends the rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty count
    public long mDirtyFlags = 0xffffffffffffffffL;

}
