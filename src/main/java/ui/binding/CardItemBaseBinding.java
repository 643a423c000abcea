/*
 * Abstract binding base for a card list item. The constructor takes ten child views but forwards
 * only the binding component, root and local field count to ViewDataBinding, so none of those
 * views can be reached through this type.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {
    public CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivNotSelectRelate, ImageView ivSelectRelate, LinearLayout llSelectRelate,
                                  LinearLayout llTwoSelectIv, TextView tvCardId, TextView tvCardStatus,
                                  TextView tvCardType, TextView tvTitleName, TextView tvUserType, TextView tvVehiclePlate) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
