/*
 * Binds the card-consumption layout. A static table maps view ids to slots 2–29, and the public
 * constructor has mapBindings walk the view tree into a 30-slot array. The private constructor
 * casts those slots into the base class and keeps slot 0 as its own outerLayout. No binding
 * expressions exist, so the dirty flag only tracks whether a rebind is pending: invalidateAll sets
 * it and schedules a rebind, and executeBindings clears it. setVariable merely type-checks an
 * EtcOrderViewModel under id 2.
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

public class CardConsumeBinding extends CardConsumeBaseBinding {

    /**
     * Id-to-slot table read by mapBindings. Slots 0 and 1 are absent because the root and
     * rootLayout are found through their binding tags instead of by id. Adding a view means adding
     * a slot here, raising the count given to mapBindings and passing that slot to the base
     * constructor.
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
        sViewsWithIds.put(R.id.ll_select_card_head, 7);
        sViewsWithIds.put(R.id.tv_card_no, 8);
        sViewsWithIds.put(R.id.iv_select_card, 9);
        sViewsWithIds.put(R.id.tv_bind_card, 10);
        sViewsWithIds.put(R.id.vv_head_line, 11);
        sViewsWithIds.put(R.id.rl_info, 12);
        sViewsWithIds.put(R.id.tv_vehicle_plate_color, 13);
        sViewsWithIds.put(R.id.tv_obu_no, 14);
        sViewsWithIds.put(R.id.tv_select_year, 15);
        sViewsWithIds.put(R.id.tv_all_money, 16);
        sViewsWithIds.put(R.id.tv_all_number, 17);
        sViewsWithIds.put(R.id.line_chart, 18);
        sViewsWithIds.put(R.id.tv_line_one, 19);
        sViewsWithIds.put(R.id.tv_consumption_category, 20);
        sViewsWithIds.put(R.id.tv_consumption_info, 21);
        sViewsWithIds.put(R.id.pc_chat, 22);
        sViewsWithIds.put(R.id.tv_no_data_hint, 23);
        sViewsWithIds.put(R.id.ll_info_one, 24);
        sViewsWithIds.put(R.id.extend_money, 25);
        sViewsWithIds.put(R.id.extend_money_number, 26);
        sViewsWithIds.put(R.id.ll_info_two, 27);
        sViewsWithIds.put(R.id.pass_money, 28);
        sViewsWithIds.put(R.id.pass_money_number, 29);
    }

    // views
    @NonNull
    public final RelativeLayout outerLayout;

    public CardConsumeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size and must be one more than the highest slot, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private CardConsumeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 0 means no observable field is ever registered, which is why
        // onFieldChange returns false. Arguments are picked by slot, not in order: extendMoney is
        // R.id.extend_money, slot 25, and is passed first.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.privevia.linechart.LineChartView) bindings[18]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (com.github.mikephil.charting.charts.PieChart) bindings[22]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (android.view.View) bindings[11]
            );
        // 初始化控件
        this.rootLayout.setTag(null);
        // Slot 0 is filled from the root's layout tag, so outerLayout is the very root view passed
        // to the constructor.
        this.outerLayout = (android.widget.RelativeLayout) bindings[0];
        this.outerLayout.setTag(null);
        // After the binding tags are cleared, setRootTag stores this binding on the root so it can
        // later be looked up from the view.
        setRootTag(root);
        // Construction ends with a rebind pending, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so earlier bits are replaced. executeBindings never reads
            // individual bits, so any non-zero value only means a rebind is due.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a flag set
            // on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 nothing is registered, so there is never a change to report and
        // no rebind starts from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only accepted variable. Null passes the cast and still returns true, while a
        // value of another type throws ClassCastException. Any other id returns false, telling the
        // caller the layout does not declare it.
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
            // Clearing the flag is all a rebind does, since no view takes a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }

    // dirty count
    public long mDirtyFlags = 0xffffffffffffffffL;

}
