/*
 * Reuses ActivityInvoiceAddBinding's form logic with an 11-slot map built by viewsWithIds keyed on
 * buyerName, and exposes the list package's InvoiceViewModel under the name vm.
 */
package ui.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.invoice.list.InvoiceViewModel
import com.privevia.xzappissue.R

/**
 * Binding for activity_invoice_modify: the same form as activity_invoice_add (its name field is
 * buyerName, it shows the relate count in tvBindCardNum; its buttons call the screen through
 * android:onClick). The variable is called vm here.
 */
class ActivityInvoiceModifyBinding(component: DataBindingComponent?, root: View) : ActivityInvoiceAddBinding(
    component, root, ViewDataBinding.mapBindings(component, root, 11, null, ActivityInvoiceAddBinding.viewsWithIds(R.id.buyerName))
) {
    /**
     * vm reads the base's mForm, and assignments go through setForm rather than writing mForm
     * directly.
     */
    var vm: InvoiceViewModel?
        get() = mForm
        set(value) = setForm(value)
}
