/*
 * Binds a goods list item with image, name, price and discount views into ImageTextBinding. Ids
 * map to slots 1–4, and the root at slot 0 becomes rootLayout. The only state is a dirty flag that
 * marks a pending rebind until executeBindings clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.privevia.xzappissue.R;

public class GoodsItemBinding extends ImageTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers decide which array entry the constructor casts: discountTv is slot 4
        // and the ImageView imageIv is slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageIv, 1);
        sViewsWithIds.put(R.id.nameTv, 2);
        sViewsWithIds.put(R.id.priceTv, 3);
        sViewsWithIds.put(R.id.discountTv, 4);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public GoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 4 (discountTv) goes first and slot 1 (the
        // ImageView) second. Swapping them fails at the cast.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
            );
        // 初始化控件
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This layout uses bit 0x1; any non-zero value means a rebind is pending.
            mDirtyFlags = 0x1L;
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
        // Returns true for every id and value without casting or storing anything, so a caller is
        // never told that a variable is unknown.
        boolean variableSet = true;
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
