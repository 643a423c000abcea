/*
 * Binds the card-info layout into MainDetailBinding the same way. A static table gives view ids
 * slots 2–36, mapBindings fills a 37-slot array, and the private constructor casts each slot into
 * the superclass call and keeps slot 0 as outerLayout. No expression reads a view model, so the
 * methods only manage a pending-rebind flag: construction and invalidateAll set it and schedule a
 * rebind, and executeBindings clears it. setVariable type-checks an EtcOrderViewModel under id 2
 * without binding it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.etc.order.EtcOrderViewModel;

import com.privevia.xzappissue.R;

public class CardInfoBinding extends MainDetailBinding {

    /**
     * Id-to-slot table used by mapBindings. Slots 0 and 1 are missing because the root and
     * rootLayout carry binding tags that mapBindings uses instead. A new entry also needs a larger
     * array count and a matching argument in the superclass call.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.titleLeft, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.titleRight, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
        sViewsWithIds.put(R.id.rl_info, 7);
        sViewsWithIds.put(R.id.vv_head_line, 8);
        sViewsWithIds.put(R.id.tv_vehicle_plate_color, 9);
        sViewsWithIds.put(R.id.tv_card_no_hint, 10);
        sViewsWithIds.put(R.id.tv_card_no, 11);
        sViewsWithIds.put(R.id.tv_obu_no, 12);
        sViewsWithIds.put(R.id.tv_select_month, 13);
        sViewsWithIds.put(R.id.ll_info_one, 14);
        sViewsWithIds.put(R.id.all_money, 15);
        sViewsWithIds.put(R.id.all_money_number, 16);
        sViewsWithIds.put(R.id.ll_info_two, 17);
        sViewsWithIds.put(R.id.pass_money, 18);
        sViewsWithIds.put(R.id.pass_money_number, 19);
        sViewsWithIds.put(R.id.ll_info_three, 20);
        sViewsWithIds.put(R.id.expand_money, 21);
        sViewsWithIds.put(R.id.expand_money_number, 22);
        sViewsWithIds.put(R.id.tvServiceTelTip, 23);
        sViewsWithIds.put(R.id.rl_info_hint_one, 24);
        sViewsWithIds.put(R.id.tv_pass_hint, 25);
        sViewsWithIds.put(R.id.pass_hint_money, 26);
        sViewsWithIds.put(R.id.pass_hint_money_number, 27);
        sViewsWithIds.put(R.id.iv_pass_expand, 28);
        sViewsWithIds.put(R.id.rl_pass_info, 29);
        sViewsWithIds.put(R.id.tv_line_one, 30);
        sViewsWithIds.put(R.id.rl_info_hint_two, 31);
        sViewsWithIds.put(R.id.tv_expand_hint, 32);
        sViewsWithIds.put(R.id.expand_hint_money, 33);
        sViewsWithIds.put(R.id.expand_hint_money_number, 34);
        sViewsWithIds.put(R.id.iv_expand_expand, 35);
        sViewsWithIds.put(R.id.rl_expand_info, 36);
    }

    // views
    @NonNull
    public final RelativeLayout outerLayout;

    public CardInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is one more than the highest slot, 36, and has to grow with any slot added to the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private CardInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observable fields. Arguments follow the superclass parameter order rather than slot
        // order: all_money from slot 15 comes first, and rl_pass_info (slot 29) and rl_expand_info
        // (slot 36) are cast to RecyclerView. A mismatched type fails with ClassCastException
        // during construction. Two positions just before the head-line view receive null, because
        // no slot of this layout is passed there.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (android.widget.TextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (android.widget.TextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , null, null
                , (android.view.View) bindings[8]
            );
        // 初始化控件
        this.rootLayout.setTag(null);
        // Slot 0 comes from the root's layout tag, so outerLayout is the root view given to the
        // constructor.
        this.outerLayout = (android.widget.RelativeLayout) bindings[0];
        this.outerLayout.setTag(null);
        // Once mapping is done the binding tags are no longer needed. setRootTag then attaches
        // this binding to the root so it can be found from the view.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits rather than OR-ing. executeBindings never inspects them, so the
            // value only signals that a rebind is due.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Uses the same monitor as invalidateAll and executeBindings, so a write from another
            // thread is visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 nothing is ever registered, so no change can arrive and this
        // never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. Null passes the cast and returns true, and a value that is not an
        // EtcOrderViewModel throws ClassCastException. Any other id returns false.
        if (2 == variableId) {
            // the variable is only type-checked, nothing is bound
            EtcOrderViewModel viewModel = (EtcOrderViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This is all a rebind does: it clears the flag so hasPendingBindings turns false, and
            // no view is updated.
            mDirtyFlags = 0;
        }
    }

    // dirty count
    public long mDirtyFlags = 0xffffffffffffffffL;

}
