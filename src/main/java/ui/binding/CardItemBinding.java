/*
 * Concrete binding for a card item whose root is a CardView. The constructor maps the root and ten
 * listed children into an eleven-slot array. It hands the ten children to the base class and keeps
 * the root in cardView. It observes no fields and binds no expressions, so the dirty flag is its
 * only state: invalidateAll sets it and executeBindings clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privevia.xzappissue.R;
import com.privevia.xzappissue.model.bean.CardListBean;

public class CardItemBinding extends CardItemBaseBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each value is the view's slot in the mapBindings array. Slot 0, the root, is not listed,
        // which is why the array holds 11 slots.
        VIEW_IDS.put(R.id.tv_userType, 1);
        VIEW_IDS.put(R.id.tv_card_status, 2);
        VIEW_IDS.put(R.id.tv_cardType, 3);
        VIEW_IDS.put(R.id.tv_cardId, 4);
        VIEW_IDS.put(R.id.tv_vehicle_plate, 5);
        VIEW_IDS.put(R.id.ll_select_relate, 6);
        VIEW_IDS.put(R.id.ll_two_select_iv, 7);
        VIEW_IDS.put(R.id.iv_not_select_relate, 8);
        VIEW_IDS.put(R.id.iv_select_relate, 9);
        VIEW_IDS.put(R.id.tv_titleName, 10);
    }

    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    // dirty flag
    public long dirtyFlags = -1;

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are paired by name, not slot order. For example, tv_cardId is slot 4 and becomes
        // the tvCardId argument, and tv_userType is slot 1 and becomes tvUserType.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the layout tag read during mapping; setRootTag then stores this binding on the
        // root view.
        this.cardView.setTag(null);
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
        // Variable id 1 is the only id accepted; a non-null value of another type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            // only checks the type; the value is not kept
            CardListBean cardItem = (CardListBean) variable;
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
