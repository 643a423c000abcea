/*
 * Concrete binding whose root is a LinearLayout holding three bank rows. It maps the views into a
 * four-slot array, passes the rows to its base class and keeps the root. It has no observed fields
 * and no expressions, so a rebind only clears the dirty flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bank.sign.BidSignViewModel;

import com.privevia.xzappissue.R;

public class BankSelectBinding extends BankSelectBaseBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The numbers are slots in the array returned by mapBindings. Slot 0, the root, is not
        // listed.
        VIEW_IDS.put(R.id.llICBCbank, 1);
        VIEW_IDS.put(R.id.llABCbank, 2);
        VIEW_IDS.put(R.id.llCBCbank, 3);
    }

    @NonNull
    public final android.widget.LinearLayout bankLayout;
    // dirty flag
    public long dirtyFlags = -1;

    public BankSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private BankSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base signature, not slot order: slot 2 is the ABC row, slot 3 the
        // CBC row and slot 1 the ICBC row.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.bankLayout = (android.widget.LinearLayout) bindings[0];
        this.bankLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x2, so hasPendingBindings reports true until the first
        // executeBindings.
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
        // Returning true for id 2 and false for any other id tells the caller whether this layout
        // declares that variable.
        if (2 == variableId) {
            // only checks the type; the value is not kept
            BidSignViewModel viewModel = (BidSignViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
