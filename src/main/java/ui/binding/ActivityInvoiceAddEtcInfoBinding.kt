/*
 * Keeps the card-binding form and its EtcInfoViewModel in step in both directions. setModel and
 * onFieldChange only set bits in dirtyFlags under the binding's lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and rewrites just the views whose
 * fields changed. The two text watchers carry typed text back into cardNo and cardVerifyCode. The
 * two button listeners funnel into onClick, which starts the matching coroutine on the view
 * model's own scope.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.bindcard.CardVerifyCoroutine
import app.bindcard.EtcInfoViewModel
import app.bindcard.TicketBindCoroutine
import app.bindcard.TicketSmsSender
import app.core.listener.click.BindingClickListener
import app.util2.FormValidator
import com.privevia.xzappissue.R
import kotlinx.coroutines.launch

/**
 * Binding for activity_invoice_add_etc_info: the card number (two-way to cardNo), the phone
 * and plate the verification answers, the code (two-way to cardVerifyCode) with its send button, and
 * the verify/bind button. Views are found by id. dirtyFlags bits 0x1 to 0x100 stand for the nine
 * observed fields (local ids 0 to 8), 0x200 for a replaced view model, 0x400 for a full rebind that
 * also installs the listeners.
 */
open class ActivityInvoiceAddEtcInfoBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TextInputBaseBinding(bindingComponent, root, 9, bindings[1] as AppCompatEditText, null),
    BindingClickListener.ClickHandler {

    /**
     * Here 9 is the slot count: the root at 0 plus the eight views of sViewsWithIds. The 9 passed
     * to the base constructor is instead the number of observed fields.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

    val existCardView = bindings[2] as TextView
    val verifiedLayout = bindings[3] as LinearLayout
    val telView = bindings[4] as TextView
    val plateView = bindings[5] as TextView
    val codeEditText = bindings[6] as AppCompatEditText
    val sendCodeView = bindings[7] as TextView
    val submitView = bindings[8] as TextView

    // 1 sends the code, 2 verifies the card or binds it
    private val sendCallback: View.OnClickListener = BindingClickListener(this, 1)
    private val submitCallback: View.OnClickListener = BindingClickListener(this, 2)

    // two-way bindings: write the edited text back into the view model
    private val cardNumTextListener = InverseBindingListener {
        // With no view model bound the edit stays in the view only; otherwise the set raises a
        // change on cardNo, which marks bit 0x1 for the next pass.
        mModel?.cardNo?.set(TextViewBindingAdapter.getTextString(editText))
    }
    private val codeTextListener = InverseBindingListener {
        mModel?.cardVerifyCode?.set(TextViewBindingAdapter.getTextString(codeEditText))
    }

    /**
     * Starts at -1, all bits set; init's invalidateAll then narrows it to the full-rebind bit
     * 0x400.
     */
    private var dirtyFlags: Long = -1

    init {
        // Clears the root's plain tag before setRootTag attaches this binding to the root.
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only id 2 is known, whatever the variable is called; every other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 == variableId) {
            setModel(variable as EtcInfoViewModel?)
            return true
        }
        return false
    }

    override fun setModel(model: EtcInfoViewModel?) {
        this.mModel = model
        synchronized(this) {
            // OR-ed in so field bits already pending survive; 0x200 alone makes every field dirty,
            // because dirty() tests it for all nine.
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * A whole-value change (fieldId 0) of the field registered under localFieldId marks its bit.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0 || localFieldId !in 0..8) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl localFieldId)
        }
        return true
    }

    override fun executeBindings() {
        // Taking and zeroing the flags in one locked step means a change that lands during this
        // pass sets fresh bits and is picked up by the next pass instead of being lost.
        val flags = synchronized(this) {
            val f = dirtyFlags
            dirtyFlags = 0L
            f
        }
        val model = mModel
        // A field is re-registered and re-read when its own bit, the model bit or the full bit is set.
        fun dirty(localFieldId: Int) = flags and ((1L shl localFieldId) or 0x600L) != 0L
        // updateRegistration moves this slot's listener to the given field, or drops it when the
        // field is null, so fields of a replaced model no longer mark bits here.
        fun <T> read(localFieldId: Int, field: ObservableField<T>?): T? {
            updateRegistration(localFieldId, field)
            return field?.get()
        }

        // Watchers and click listeners are installed only on the full rebind; later passes refresh
        // texts and states only.
        if (flags and 0x400L != 0L) {
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, cardNumTextListener)
            TextViewBindingAdapter.setTextWatcher(codeEditText, null, null, null, codeTextListener)
            sendCodeView.setOnClickListener(sendCallback)
            submitView.setOnClickListener(submitCallback)
        }
        // Example: a change to cardVerifyCode gives flags 0x8, which only dirty(3) matches, so
        // only codeEditText is rewritten; a new model, 0x200, matches all nine.
        if (dirty(0)) TextViewBindingAdapter.setText(editText, read(0, model?.cardNo))
        if (dirty(1)) TextViewBindingAdapter.setText(telView, read(1, model?.phoneNumber))
        if (dirty(2)) TextViewBindingAdapter.setText(plateView, read(2, model?.cardPlate))
        if (dirty(3)) TextViewBindingAdapter.setText(codeEditText, read(3, model?.cardVerifyCode))
        if (dirty(4)) TextViewBindingAdapter.setText(sendCodeView, read(4, model?.codeButtonText))
        // safeUnbox turns a null field or a null model into false, so the send button is then
        // disabled.
        if (dirty(5)) sendCodeView.isEnabled = ViewDataBinding.safeUnbox(read(5, model?.codeButtonEnabled))
        if (dirty(6)) TextViewBindingAdapter.setText(submitView, read(6, model?.submitText))
        // submitVisible shows the verified card's phone, plate and code; existCardVisible the card picker
        if (dirty(7)) verifiedLayout.visibility = ViewDataBinding.safeUnbox(read(7, model?.submitVisible))
        // safeUnbox turns a null into 0, which is View.VISIBLE, so both views are shown while no
        // model is bound.
        if (dirty(8)) existCardView.visibility = ViewDataBinding.safeUnbox(read(8, model?.existCardVisible))
    }

    /**
     * A click is dropped when no view model is bound. Before the card is verified (verifyCodeReady)
     * the button verifies it; afterwards it binds it with a code of the valid form.
     */
    final override fun onClick(sourceId: Int, view: View?) {
        val model = mModel ?: return
        val scope = model.viewModelScope
        val dispatcher = model.appConfig.dispatcher
        // Every sourceId other than 1 takes the verify or bind path.
        if (sourceId == 1) {
            // 120 s countdown ticking every second while the button stays disabled
            val countDown = model.CodeCountDownTimer(120 * 1000L, 1000L)
            // The false reaches sendCodeView only on the next rebind, through bit 0x20; the
            // countdown starts before the send request is launched.
            model.codeButtonEnabled.set(false)
            countDown.start()
            scope.launch(dispatcher) { TicketSmsSender(model, countDown).send() }
        } else if (model.verifyCodeReady) {
            scope.launch(dispatcher) { CardVerifyCoroutine(model).execute() }
        } else if (FormValidator.validateVerifyCode(model.cardVerifyCode.get())) {
            scope.launch(dispatcher) { TicketBindCoroutine(model).execute() }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.etEtcCardNum, 1)
            put(R.id.tv_exist_card, 2)
            put(R.id.ll_card_verified, 3)
            put(R.id.tv_card_tel, 4)
            put(R.id.tv_card_plate, 5)
            put(R.id.et_bind_code, 6)
            put(R.id.tv_send_code, 7)
            put(R.id.btn_verify_card, 8)
        }
    }
}
