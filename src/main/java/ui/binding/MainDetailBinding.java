/*
 * Abstract binding base whose constructor receives 38 child views, including two RecyclerViews,
 * and keeps only rootLayout as a field. The others are dropped once the constructor returns, so
 * code that needs them must look them up from the root. It declares no bindable variable and adds
 * no binding logic of its own.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public MainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView atv78,
                                AppCompatTextView atv79, AppCompatTextView atv80, AppCompatTextView atvFixCardBalance, AppCompatTextView atvFixCardMoney,
                                AppCompatTextView atvFixCardStatus, AppCompatImageView imageView2, AppCompatImageView imageView3, LinearLayout llFixCard,
                                LinearLayout llFixCard0, LinearLayout llFixCard1, LinearLayout rootLayout,
                                AppCompatTextView tvAddCard, AppCompatTextView tvCardTitle, AppCompatTextView tvCardTitle2, AppCompatTextView tvCharge,
                                RecyclerView rvCards, RelativeLayout rlDeleteCard, RelativeLayout rlFixCard, RelativeLayout rlFixCard0,
                                RecyclerView rvChargeRecord, ImageView textView10, ImageView textView11, TextView tvFixCardNum,
                                RelativeLayout rlSinglePay, AppCompatTextView tvChargeTopay, AppCompatTextView tvNumOrders, AppCompatTextView tvPayRecordBalance,
                                TextView tvChargeType, AppCompatTextView tvLevelName, AppCompatTextView tvPayRecordType, TextView chargeTypeName,
                                AppCompatTextView atvPayRecordNum, TextView atvChargeDetail, AppCompatTextView atv76, AppCompatTextView tvChargeTime,
                                AppCompatTextView tvPayRecordTime, View view3) {
        // Only the first three arguments reach ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // The twelfth view argument, not _root, is stored here.
        this.rootLayout = rootLayout;
    }
}
