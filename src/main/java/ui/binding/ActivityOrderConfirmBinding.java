/*
 * Declares the order-confirm binding's kept views and its AddressViewModel variable. The binding
 * logic and the setViewModel body are left to a subclass such as ActivityOrderConfirmBindingImpl.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.address.viewmodel.AddressViewModel;

/**
 * Keeps the receiver name, phone and full address texts and the submit button (textView) as fields;
 * the other views passed to the constructor are not stored. Subclasses supply setViewModel for
 * the AddressViewModel variable.
 */
public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView receiveNameView;
    @NonNull
    public final TextView receiveTelView;
    @NonNull
    public final TextView fullAddrView;
    @NonNull
    public final TextView uploadAddressCard;
    /**
     * Written by the subclass's setViewModel; getViewModel returns null until then.
     */
    @Bindable
    protected AddressViewModel mViewModel;

    /**
     * nameTv, receiveTelTv, wholeAddressTv and textView become receiveNameView, receiveTelView,
     * fullAddrView and uploadAddressCard. _localFieldCount tells the base class how many observed
     * fields to track.
     */
    public ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowIv,
                                       TextView bankCardNameTv, ImageView bankLogoIv, TextView bankNoTv, TextView bankTipLabel,
                                       CardView cvUploadAddress, TextView discountTv, View divideLineIv, ImageView imageIv,
                                       TextView nameTv, TextView productNameTv, TextView productPriceTv, TextView receiveTelTv,
                                       TextView signTypeStrTv, TextView textView, TextView wholeAddressTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.receiveNameView = nameTv;
        this.receiveTelView = receiveTelTv;
        this.fullAddrView = wholeAddressTv;
        this.uploadAddressCard = textView;
    }

    @Nullable
    public AddressViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AddressViewModel viewModel);
}
