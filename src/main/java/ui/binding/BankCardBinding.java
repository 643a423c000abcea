/*
 * Base for one layout's binding: a subclass passes up the root, a local-field count and nine
 * views, of which five stay reachable as public final fields. Whatever BidSignViewModel the
 * subclass's setViewModel stores is what getViewModel later returns.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bank.sign.BidSignViewModel;

/**
 * Keeps the three inputs, the card-type toggle and the send-code text as fields; the protocol and
 * card-type texts passed to the constructor are not stored. Subclasses supply setViewModel for the
 * BidSignViewModel variable.
 */
public abstract class BankCardBinding extends ViewDataBinding {
    @NonNull
    public final EditText mobileView;
    @NonNull
    public final EditText bankCardView;
    @NonNull
    public final LinearLayout toggleView;
    @NonNull
    public final EditText userNameView;
    @NonNull
    public final TextView sendCodeView;
    // protected, so screens set it through setViewModel
    @Bindable
    protected BidSignViewModel viewModel;

    /**
     * Argument order differs from field order: bankCardView comes before mobileView, and the three
     * texts that are not kept sit between userNameView and sendCodeView. A subclass passing views
     * by position must follow this list exactly or the inputs end up swapped.
     */
    public BankCardBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText bankCardView,
                           EditText mobileView, LinearLayout toggleView, EditText userNameView, TextView tvTorviRexProtocol,
                           TextView tvCreditCard, TextView tvDebitCard, TextView sendCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileView = mobileView;
        this.bankCardView = bankCardView;
        this.toggleView = toggleView;
        this.userNameView = userNameView;
        this.sendCodeView = sendCodeView;
    }

    @Nullable
    public BidSignViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable BidSignViewModel viewModel);
}
