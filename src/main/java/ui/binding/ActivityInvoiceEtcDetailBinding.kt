/*
 * Shows the ETC card and invoice-title details of an InvoiceCardViewModel, one way only. Assigning
 * vm, or a change event from one of its fields, sets a bit under the lock and requests a rebind.
 * executeBindings clears the flags, rebuilds the field array with texts and rewrites each text
 * view whose own bit, the model bit or the full bit is set. Position i links texts, textViews,
 * local field id i and binding slot i + 1.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.invoice.list2.InvoiceCardViewModel
import com.privevia.xzappissue.R

/**
 * Binds the invoice card detail (activity_invoice_etc_detail) to an InvoiceCardViewModel: the
 * card's and its title's texts, one way. mDirtyFlags bits: 0x1 to 0x400 the eleven texts (local
 * ids 0 to 10), 0x800 view model replaced, 0x1000 full refresh. The buttons call the screen
 * through android:onClick.
 */
class ActivityInvoiceEtcDetailBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, root, 11) {

    /**
     * The slot count is 12, the root plus eleven text views, while the base class is given 11
     * observed fields.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, viewsWithIds))

    /** The text views, in the order of [texts]. */
    val textViews: List<TextView> = (1..11).map { bindings[it] as TextView }

    var vm: InvoiceCardViewModel? = null
        set(value) {
            field = value
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }

    var mDirtyFlags: Long = -1L

    init {
        // Clears the plain tag of the root and of all eleven text views before setRootTag attaches
        // this binding.
        bindings.forEach { (it as View?)?.tag = null }
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 != variableId) return false
        vm = variable as InvoiceCardViewModel?
        return true
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (1L shl localFieldId)
        }
        return true
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fields = vm?.let { texts(it) }
        for (i in textViews.indices) {
            // Example: cardStatus sits at i = 3, so its change sets 0x8 and rewrites only
            // textViews[3]; the 0x1800 part makes a new vm or a full refresh rewrite all eleven.
            if (dirtyFlags and ((1L shl i) or 0x1800L) != 0L) {
                // With no vm the slot is unregistered and the text is set to null.
                updateRegistration(i, fields?.get(i))
                TextViewBindingAdapter.setText(textViews[i], fields?.get(i)?.get())
            }
        }
    }

    companion object {
        /** card no, plate and colour, card and user type, status, title type, title name, tax number, address, phone, bank, account */
        fun texts(vm: InvoiceCardViewModel): Array<ObservableField<String>> = arrayOf(
            vm.cardId, vm.plateAndColor, vm.cardAndUserType, vm.cardStatus, vm.titleTypeText, vm.titleName,
            vm.taxNum, vm.address, vm.tel, vm.bank, vm.bankAccount
        )

        val viewsWithIds = SparseIntArray().apply {
            // The i-th id gets slot i + 1, so the ids start at 1 and slot 0 stays the root.
            listOf(
                R.id.tv_cardId, R.id.tv_vehicle_plate, R.id.tv_cardType, R.id.tv_card_status, R.id.tvInvoiceType,
                R.id.tvTitleName, R.id.tvTaxNum, R.id.tvAddress, R.id.tvTel, R.id.tvBank, R.id.tvBankAccount
            ).forEachIndexed { i, id -> put(id, i + 1) }
        }
    }
}
