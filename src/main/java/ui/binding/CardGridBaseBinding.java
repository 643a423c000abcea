/*
 * Abstract base for a grid of cards. It accepts the card and row views a subclass maps but stores
 * none of them, passing only the root and field count to ViewDataBinding, so a subclass must keep
 * any view it needs itself.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardGridBaseBinding extends ViewDataBinding {

    public CardGridBaseBinding(Object __bindingInternalBind, View root, int localFieldCount
            , androidx.cardview.widget.CardView cardChartQuery
            , androidx.cardview.widget.CardView cardEle
            , androidx.cardview.widget.CardView cardEtc
            , androidx.cardview.widget.CardView cardIc
            , androidx.cardview.widget.CardView cardParkingQuery
            , android.widget.LinearLayout llChartQuery
            , android.widget.LinearLayout llEle
            , android.widget.LinearLayout llEtc
            , android.widget.LinearLayout llParkingQuery
        ) {
        super(__bindingInternalBind, root, localFieldCount
        );
    }

}
