/*
 * Binds an InvoiceViewModel to a phone and SMS-code form. Three text views show maskedPhone,
 * smsCode and codeButtonText, and inverse listeners write user edits back to those fields.
 * codeButtonEnabled drives whether tvInsTitle2 is enabled. setViewModel and onFieldChange OR bits
 * into mDirtyFlags under a lock. executeBindings takes and clears those bits in one step, then
 * updates only the views whose bits are set. Clicks reach onClick through BindingClickListener
 * with id 1 for sending a code and id 2 for submitting, and each launches a coroutine on the view
 * model's io dispatcher.
 */
package ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.core.listener.click.BindingClickListener
import app.util2.FormValidator
import app.invoice.ticket.InvoiceViewModel
import app.invoice.ticket.LoginInvoiceCoroutine
import app.invoice.ticket.SendCodeCoroutine
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.launch
import common.util.ToastUtil

/**
 * The 4 passed to the base matches the four registration slots (0–3) handled in onFieldChange, and
 * the fifth mapped view (index 4) goes to the base constructor.
 */
open class PhoneInputBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BasePhoneInputBinding(component, root, 4, bindings[4] as TextView?), BindingClickListener.ClickHandler {

    /**
     * Five views are mapped with no include layouts and no id map, so only tagged views fill
     * indices 0–4.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null))

    // two-way bindings: write the edited text back into the view model
    var tvInsTitleandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(tvInsTitle)
        val viewModel = mViewModel
        // Before setViewModel has run, mViewModel is null and the edit is dropped without effect.
        viewModel?.maskedPhone?.set(textString)
    }
    var editInsTitleandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(editInsTitle)
        val viewModel = mViewModel
        viewModel?.smsCode?.set(textString)
    }
    var tvInsTitle2androidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(tvInsTitle2)
        val viewModel = mViewModel
        viewModel?.codeButtonText?.set(textString)
    }

    /**
     * Bits: 0x1 codeButtonEnabled, 0x2 codeButtonText, 0x4 maskedPhone, 0x8 smsCode, 0x10 new view
     * model, 0x20 full rebind; the -1 start is replaced by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1L

    val rootLayout: LinearLayout
    val tvInsTitle: TextView
    val editInsTitle: AppCompatEditText
    val tvInsTitle2: TextView
    val sendCodeClickListener: View.OnClickListener?
    val submitClickListener: View.OnClickListener?

    init {
        // The views have already been located by mapBindings, so their tags are cleared.
        btnSubmit.tag = null
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        tvInsTitle = bindings[1] as TextView
        tvInsTitle.tag = null
        editInsTitle = bindings[2] as AppCompatEditText
        editInsTitle.tag = null
        tvInsTitle2 = bindings[3] as TextView
        tvInsTitle2.tag = null
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root)
        // listeners
        sendCodeClickListener = BindingClickListener(this, 1)
        submitClickListener = BindingClickListener(this, 2)
        // Sets flags to exactly 0x20, so the first executeBindings wires listeners and reads every
        // field.
        invalidateAll()
    }

    /**
     * Bit 0x10 is part of all four field masks (0x31, 0x32, 0x34, 0x38), so a new model makes
     * every field be re-read and re-registered; 2 is the same id setVariable accepts.
     */
    override fun setViewModel(viewModel: InvoiceViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    // 1: send-code button, 2: submit button
    final override fun onClick(type: Int, view: View?) {
        when (type) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // Validation reads viewModel.phone, a field this binding never displays or
                    // registers.
                    if (viewModel.phone.get().isNullOrBlank()) {
                        ToastUtil.show(MyApplication.getInstance(), "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801", Toast.LENGTH_SHORT, 2)
                    } else {
                        // 120 s countdown ticking every second while the button stays disabled
                        val countDown = viewModel.CountdownTimer(120000L, 1000L)
                        // The timer starts and the button is disabled before the request is
                        // launched. Because codeButtonEnabled changes, slot 0 sets bit 0x1 and the
                        // next pass calls setEnabled(false) on tvInsTitle2.
                        countDown.start()
                        viewModel.codeButtonEnabled.set(false)
                        viewModel.viewModelScope.launch(viewModel.dispatchers.io) { SendCodeCoroutine(viewModel, countDown).execute() }
                    }
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val code = viewModel.smsCode.get()
                    // A null code is checked as an empty string; when validation fails nothing is
                    // launched and no message is shown.
                    if (FormValidator.validateVerifyCode(code ?: "")) {
                        viewModel.viewModelScope.launch(viewModel.dispatchers.io) { LoginInvoiceCoroutine(viewModel).execute() }
                    }
                }
            }
        }
    }

    /**
     * Reports pending work while any dirty bit, including the initial or full-rebind bits, is
     * still set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; 0x20 is in every mask of executeBindings, so
            // everything is refreshed.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 codeButtonEnabled, 1
     * codeButtonText, 2 maskedPhone, 3 smsCode; it returns true only when a bit was marked.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeButtonEnabled(fieldId)
            }
            1 -> {
                return onChangeCountdownText(fieldId)
            }
            2 -> {
                return onChangeTitle(fieldId)
            }
            3 -> {
                return onChangeCode(fieldId)
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Only variable id 2 is accepted; any other id returns false so the caller knows it
            // was not handled.
            2 -> setViewModel(variable as InvoiceViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Only fieldId 0, a change to the whole observable, marks a bit; other property ids are
     * ignored, and the three methods below follow the same pattern.
     */
    fun onChangeButtonEnabled(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeCountdownText(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onChangeTitle(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onChangeCode(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        // Flags are taken and zeroed under the lock, so changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var boolButtonEnabled = false
        var stringCountdownTextGet: String? = null
        var stringTitleGet: String? = null
        var stringCodeGet: String? = null

        // Each inner mask is one field bit plus 0x10 and 0x20. For example, flags 0x2 (countdown
        // text changed) pass only the 0x32 test, so only the text of tvInsTitle2 is rewritten.
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val viewModelButtonEnabled = viewModel?.codeButtonEnabled
                // Moves the slot-0 listener to the current observable, or to none if the model is
                // null, so later changes reach onFieldChange.
                updateRegistration(0, viewModelButtonEnabled)
                // safeUnbox turns a null value into false, so the send-code view is disabled while
                // there is no view model.
                boolButtonEnabled = ViewDataBinding.safeUnbox(viewModelButtonEnabled?.get())
            }

            if (dirtyFlags and 0x32L != 0L) {
                val viewModelCountdownText = viewModel?.codeButtonText
                updateRegistration(1, viewModelCountdownText)
                if (viewModelCountdownText != null) {
                    stringCountdownTextGet = viewModelCountdownText.get()
                }
            }

            if (dirtyFlags and 0x34L != 0L) {
                val viewModelTitle = viewModel?.maskedPhone
                updateRegistration(2, viewModelTitle)
                if (viewModelTitle != null) {
                    stringTitleGet = viewModelTitle.get()
                }
            }

            if (dirtyFlags and 0x38L != 0L) {
                val viewModelCode = viewModel?.smsCode
                updateRegistration(3, viewModelCode)
                if (viewModelCode != null) {
                    stringCodeGet = viewModelCode.get()
                }
            }
        }
        // Listeners and text watchers are installed only on a full rebind; tvInsTitle2 gets both a
        // click listener and a watcher feeding codeButtonText.
        if (dirtyFlags and 0x20L != 0L) {
            this.btnSubmit.setOnClickListener(submitClickListener)
            TextViewBindingAdapter.setTextWatcher(this.tvInsTitle, null, null, null, tvInsTitleandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.editInsTitle, null, null, null, editInsTitleandroidTextAttrChanged)
            this.tvInsTitle2.setOnClickListener(sendCodeClickListener)
            TextViewBindingAdapter.setTextWatcher(this.tvInsTitle2, null, null, null, tvInsTitle2androidTextAttrChanged)
        }
        if (dirtyFlags and 0x34L != 0L) {
            TextViewBindingAdapter.setText(this.tvInsTitle, stringTitleGet)
        }
        if (dirtyFlags and 0x38L != 0L) {
            TextViewBindingAdapter.setText(this.editInsTitle, stringCodeGet)
        }
        if (dirtyFlags and 0x31L != 0L) {
            this.tvInsTitle2.setEnabled(boolButtonEnabled)
        }
        if (dirtyFlags and 0x32L != 0L) {
            TextViewBindingAdapter.setText(this.tvInsTitle2, stringCountdownTextGet)
        }
    }
}
