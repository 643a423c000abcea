/*
 * Keeps an InvoiceViewModel and the invoice title form in step both ways, and turns a save tap
 * into a background AddInvoiceJob. One index links everything: textViews[i], textFields(form)[i],
 * textAttrChanged[i], registration slot i and dirty bit 1 shl i, with slots 6 and 7 for the type
 * position and the count text. setForm, invalidateAll and onFieldChange set bits under the
 * object's lock. executeBindings clears them in one step and refreshes only the views whose own
 * bit, or 0x100 or 0x200, is set.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.AdapterViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.core.listener.click.BindingClickListener
import app.invoice.list.AddInvoiceJob
import app.invoice.list.InvoiceViewModel
import com.privevia.xzappissue.R
import kotlinx.coroutines.launch

/**
 * Binds the invoice title form (activity_invoice_add) to an InvoiceViewModel: the six text fields
 * (name, tax number, address, phone, bank, account) two-way, the type spinner's position two-way,
 * the save button to AddInvoiceJob. mDirtyFlags bits: 0x1 to 0x20 the text fields (local ids 0 to
 * 5), 0x40 the type position, 0x80 the relate count, 0x100 form replaced, 0x200 full refresh that
 * also installs listeners.
 */
open class ActivityInvoiceAddBinding protected constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : InputFormBaseBinding(
    component, root, 8, null,
    bindings[1] as EditText, bindings[2] as AppCompatSpinner, bindings[3] as TextView, null
), BindingClickListener.ClickHandler {

    /**
     * Eleven slots: 0 is the root and 1 to 10 are the ids from viewsWithIds; this layout passes
     * et_unit_name as the name field's id.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, viewsWithIds(R.id.et_unit_name)))

    /** The form's text views, in the order of [textFields]. */
    val textViews: Array<EditText> = arrayOf(
        inputView, bindings[4] as EditText, bindings[5] as EditText,
        bindings[6] as EditText, bindings[7] as EditText, bindings[8] as EditText
    )
    /**
     * Cast to nullable types, so the layout may omit btn_confirm and tvBindCardNum; the code below
     * skips each one when absent.
     */
    val btnConfirm: TextView? = bindings[9] as TextView?
    val tvBindCardNum: TextView? = bindings[10] as TextView?

    // two-way bindings: write the edited text / the picked type back into the view model
    val textAttrChanged: List<InverseBindingListener> = textViews.indices.map { i ->
        InverseBindingListener { mForm?.let { textFields(it)[i].set(TextViewBindingAdapter.getTextString(textViews[i])) } }
    }
    /**
     * Stores the spinner's position into invoiceTypePosition, and drops it when there is no form;
     * the text listeners above do the same per field, so listener 2 writes the address view into
     * buyerAddress.
     */
    val spinnerSelectedItemPositionAttrChanged = InverseBindingListener {
        mForm?.invoiceTypePosition?.set(spinner.selectedItemPosition)
    }

    /**
     * Holds -1 only until init runs; init sits below every property, so this initializer cannot
     * overwrite the 0x200 that invalidateAll sets.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Calls onClick with id 1, the only id this binding hands out.
     */
    val confirmClickListener: View.OnClickListener = BindingClickListener(this, 1)

    init {
        // Clears the tag of every mapped view, the root included, before setRootTag marks the
        // root.
        bindings.forEach { (it as View?)?.tag = null }
        setRootTag(root)
        invalidateAll()
    }

    override fun setForm(form: InvoiceViewModel?) {
        this.mForm = form
        synchronized(this) {
            // 0x100 marks a new form, which makes the next pass refresh all eight values.
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 != variableId) return false
        setForm(variable as InvoiceViewModel?)
        return true
    }

    // 1: save button
    final override fun onClick(id: Int, view: View?) {
        // With no form the tap does nothing.
        val form = mForm ?: return
        // Nothing is sent unless the form passes checkInputs.
        if (form.checkInputs()) {
            // viewModelScope ties the job to the view model, so clearing the view model cancels
            // it; form.dispatchers.io keeps the job off the main thread.
            form.viewModelScope.launch(form.dispatchers.io) { AddInvoiceJob(form).run() }
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) {
            // The local id picks the bit: the type position (id 6) sets 0x40 and the count text
            // (id 7) sets 0x80.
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
        val form = mForm
        val fields = form?.let { textFields(it) }
        for (i in textViews.indices) {
            // Example: i = 2 tests 0x4 | 0x300; updateRegistration then moves slot 2 to the
            // current form's buyerAddress, or unregisters it when the form is null, in which case
            // the view is given null.
            if (dirtyFlags and ((1L shl i) or 0x300L) != 0L) {
                updateRegistration(i, fields?.get(i))
                TextViewBindingAdapter.setText(textViews[i], fields?.get(i)?.get())
            }
        }
        if (dirtyFlags and 0x340L != 0L) {
            updateRegistration(6, form?.invoiceTypePosition)
            // safeUnbox turns a null position into 0, so with no form the first entry is selected.
            AdapterViewBindingAdapter.setSelectedItemPosition(spinner, ViewDataBinding.safeUnbox(form?.invoiceTypePosition?.get()))
        }
        // Without tvBindCardNum, slot 7 is never registered, so count changes set no bit.
        if (dirtyFlags and 0x380L != 0L && tvBindCardNum != null) {
            updateRegistration(7, form?.invoiceCountText)
            TextViewBindingAdapter.setText(tvBindCardNum, form?.invoiceCountText?.get())
        }
        if (dirtyFlags and 0x200L != 0L) {
            // Listeners are installed only on a full refresh, after the values above have been
            // written.
            textViews.forEachIndexed { i, view -> TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged[i]) }
            AdapterViewBindingAdapter.setOnItemSelectedListener(spinner, null, null, spinnerSelectedItemPositionAttrChanged)
            btnConfirm?.setOnClickListener(confirmClickListener)
        }
    }

    companion object {
        /** The form's fields in the order of the text views. */
        fun textFields(form: InvoiceViewModel): Array<ObservableField<String>> = arrayOf(
            form.buyerName, form.taxpayerId, form.buyerAddress, form.buyerPhone, form.bankName, form.bankAccount
        )

        /** Index 0 is the root; the name field is et_unit_name here, buyerName on the modify form. */
        fun viewsWithIds(nameId: Int) = SparseIntArray().apply {
            // These indexes must match the bindings[] reads in this class: 1 name, 2 spinner, 3
            // label, 4 to 8 the other text fields, 9 button, 10 count view.
            put(nameId, 1)
            put(R.id.sp_invoice_type, 2)
            put(R.id.tvLabelName, 3)
            put(R.id.buyerTaxpayerCode, 4)
            put(R.id.buyerAddr, 5)
            put(R.id.buyerTel, 6)
            put(R.id.buyerBank, 7)
            put(R.id.buyerBankAccount, 8)
            put(R.id.btn_confirm, 9)
            put(R.id.tvBindCardNum, 10)
        }
    }
}
