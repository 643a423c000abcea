/*
 * Binds a date-choice layout with a text view, a TabLayout and a ViewPager2 into TabPagerBinding.
 * Slots 1–3 come from view ids, and slot 0, taken from the root's layout tag, becomes rootLayout.
 * The dirty flag only records a pending rebind, and setVariable type-checks an InvoiceEtcViewModel
 * under id 2 without binding it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.etc.invoice.InvoiceEtcViewModel;

import com.privevia.xzappissue.R;

public class DateChooseBinding extends TabPagerBinding {

    /**
     * Ids for the three child views only; the root needs no entry because mapBindings places it at
     * slot 0 from its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date_choose, 1);
        sViewsWithIds.put(R.id.tab_date_choose, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public DateChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers slots 0 to 3; raise it by one for each slot added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DateChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // No observable fields. The tab layout (slot 2) is passed before the text view (slot 1),
        // so argument order follows the superclass parameters, not the slots.
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // 初始化控件
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared after mapping, and setRootTag then stores this binding on the
        // root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            InvoiceEtcViewModel viewModel = (InvoiceEtcViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty count
    public long mDirtyFlags = 0xffffffffffffffffL;

}
