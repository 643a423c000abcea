/*
 * Abstract base for invoice-detail bindings. It holds the bindable invoiceInfo view model and
 * declares setInvoiceInfo, which a subclass implements to store the model and schedule a rebind.
 * The text views passed in are not kept as fields here.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.etc.invoice.InvoiceEtcViewModel;

public abstract class InvoiceBaseBinding extends ViewDataBinding {

    // variables
    @Bindable
    public InvoiceEtcViewModel invoiceInfo;

    public InvoiceBaseBinding(Object __bindingInternalBind, View root, int localFieldCount
            , android.widget.TextView tvAddress
            , android.widget.TextView tvBank
            , android.widget.TextView tvBankAccount
            , android.widget.TextView tvInvoiceType
            , android.widget.TextView tvNameLabel
            , android.widget.TextView tvTaxNum
            , android.widget.TextView tvTel
            , android.widget.TextView tvTitleName
            , android.widget.TextView tvUniqueId
        ) {
        super(__bindingInternalBind, root, localFieldCount
        );
    }

    /**
     * The annotation allows null; the subclass below then treats the visibility as 0 and shows its
     * rows.
     */
    public abstract void setInvoiceInfo(@Nullable InvoiceEtcViewModel viewModel);
}
