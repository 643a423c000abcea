/*
 * Only pins ViewModelBinding's type parameter to InvoiceEtcViewModel; it declares no views,
 * listeners or dirty flags of its own.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.etc.invoice.InvoiceEtcViewModel;

/**
 * Binding for activity_write_receipt_etc_list: no expressions, the viewModel variable only.
 */
public class ActivityWriteReceiptEtcListBinding extends ViewModelBinding<InvoiceEtcViewModel> {
    /**
     * Forwards component and root unchanged to ViewModelBinding.
     */
    public ActivityWriteReceiptEtcListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
