/*
 * Abstract base for the card-consumption screen binding. A subclass builds the view array with
 * mapBindings, casts each slot to the type its parameter expects and passes them all here. This
 * constructor hands the root and the observable-field count on to ViewDataBinding and keeps only
 * rootLayout as a field. The subclass clears rootLayout's tag once this constructor has returned.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardConsumeBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Parameters are not in layout slot order, so a subclass must match each cast slot to its
     * parameter position. A wrong slot fails with ClassCastException at its cast, or goes
     * unnoticed as the wrong view when the types happen to agree.
     */
    public CardConsumeBaseBinding(Object __bindingInternalBind, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatTextView extendMoney
            , androidx.appcompat.widget.AppCompatTextView extendMoneyNumber
            , androidx.appcompat.widget.AppCompatImageView ivSelectCard
            , com.privevia.linechart.LineChartView lineChart
            , android.widget.LinearLayout llInfoOne
            , android.widget.LinearLayout llInfoTwo
            , android.widget.LinearLayout llSelectCardHead
            , android.widget.LinearLayout rootLayout
            , androidx.appcompat.widget.AppCompatTextView passMoney
            , androidx.appcompat.widget.AppCompatTextView passMoneyNumber
            , com.github.mikephil.charting.charts.PieChart pcChat
            , android.widget.RelativeLayout rlInfo
            , android.widget.ImageView titleLeft
            , android.widget.ImageView titleRight
            , android.widget.TextView titleText
            , android.widget.RelativeLayout titleView
            , androidx.appcompat.widget.AppCompatTextView tvAllMoney
            , androidx.appcompat.widget.AppCompatTextView tvAllNumber
            , androidx.appcompat.widget.AppCompatTextView tvBindCard
            , androidx.appcompat.widget.AppCompatTextView tvCardNo
            , androidx.appcompat.widget.AppCompatTextView tvConsumptionCategory
            , androidx.appcompat.widget.AppCompatTextView tvConsumptionInfo
            , android.widget.TextView tvLineOne
            , androidx.appcompat.widget.AppCompatTextView tvNoDataHint
            , androidx.appcompat.widget.AppCompatTextView tvObuNo
            , android.widget.TextView tvRight
            , androidx.appcompat.widget.AppCompatTextView tvSelectYear
            , androidx.appcompat.widget.AppCompatTextView tvVehiclePlateColor
            , android.view.View vvHeadLine
        ) {
        super(__bindingInternalBind, root, localFieldCount
        );
        // rootLayout is @NonNull because the subclass calls setTag on it right after super
        // returns; a null here would fail there.
        this.rootLayout = rootLayout;
    }
}
