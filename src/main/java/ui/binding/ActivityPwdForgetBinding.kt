/*
 * Keeps a forgotten-password form and a ResetPasswordViewModel in step through one dirty-flag
 * word. Setting the view model, onFieldChange and invalidateAll only set bits and request a
 * rebind. executeBindings later takes the bits, re-registers the affected observables and pushes
 * their values into the views. Typing flows back through four InverseBindingListeners, clicks
 * reach onClick by type, and only a full refresh installs those listeners.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.account.password.ResetPasswordViewModel
import app.account.password.SmsCodeSender
import app.core.listener.click.BindingClickListener
import com.privevia.xzappissue.R
import kotlinx.coroutines.launch

/**
 * Binds the forgotten-password form to a ResetPasswordViewModel: phone, code and both passwords
 * two-way, the send-code text one-way; send code runs SmsCodeSender, the submit button submit().
 * mDirtyFlags bits: 0x1 phone, 0x2 verifyCode, 0x4 password, 0x8 confirmPassword,
 * 0x10 codeButtonText, 0x20 view model replaced, 0x40 full refresh that also installs listeners.
 */
open class ActivityPwdForgetBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, root, 5), BindingClickListener.ClickHandler {

    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, idMap))

    /**
     * Touches no view. 0x20 is in the masks of all five text and registration updates but not in
     * the listener block, so the next pass moves all five registrations to the new model without
     * reinstalling listeners.
     */
    @get:Bindable
    var viewModel: ResetPasswordViewModel? = null
        set(value) {
            field = value
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }

    val etForgetTel: EditText = bindings[1] as EditText
    val etForgetCode: EditText = bindings[2] as EditText
    val etForgetPwd: EditText = bindings[3] as EditText
    val etForgetPwdConfirm: EditText = bindings[4] as EditText
    val tvForgetSendCode: TextView = bindings[5] as TextView
    val btnForgetSubmit: TextView = bindings[6] as TextView
    val sendCodeClickListener: View.OnClickListener = BindingClickListener(this, 1)
    val submitClickListener: View.OnClickListener = BindingClickListener(this, 2)

    // two-way bindings: write the edited text back into the view model
    private val edits = arrayOf(etForgetTel, etForgetCode, etForgetPwd, etForgetPwdConfirm)
    /**
     * Listener i writes edits[i] into textFields(...)[i], so both arrays must keep one order; with
     * no view model the edit is dropped.
     */
    private val textAttrChanged = Array(4) { i ->
        InverseBindingListener { textFields(viewModel)?.get(i)?.set(TextViewBindingAdapter.getTextString(edits[i])) }
    }

    /**
     * Starts with every bit set until init's invalidateAll sets 0x40, so the first pass is a full
     * refresh; afterwards it is read and written under synchronized(this).
     */
    var mDirtyFlags: Long = -1L

    init {
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    private fun textFields(viewModel: ResetPasswordViewModel?): Array<ObservableField<String>>? =
        viewModel?.let { arrayOf(it.phone, it.verifyCode, it.password, it.confirmPassword) }

    // 1: send-code text, 2: submit button
    final override fun onClick(type: Int, view: View?) {
        val viewModel = viewModel ?: return
        when (type) {
            1 -> {
                // 120 s countdown ticking every second, started by the sender once the phone is set
                val countDown = viewModel.CodeTimerTask(120000L, 1000L)
                // Runs in viewModelScope on the view model's io dispatcher, so it is off the UI
                // thread and is cancelled with the view model; each click builds a new countdown.
                viewModel.viewModelScope.launch(viewModel.dispatchers.io) { SmsCodeSender(viewModel, countDown).send() }
            }
            2 -> viewModel.submit()
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; 0x40 lies in every mask executeBindings tests, so it
            // alone redraws everything.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 2) return false
        viewModel = variable as ResetPasswordViewModel?
        return true
    }

    // localFieldId 0-3 the four texts, 4 codeButtonText
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // Only fieldId 0 counts, which an ObservableField reports when set; local ids above 4 are
        // not this binding's.
        if (fieldId != 0 || localFieldId > 4) return false
        synchronized(this) {
            // Local id 4, codeButtonText, sets 1 shl 4 = 0x10.
            mDirtyFlags = mDirtyFlags or (1L shl localFieldId)
        }
        return true
    }

    override fun executeBindings() {
        // Taking and clearing the bits in one locked step lets a change arriving mid-pass set
        // fresh bits for another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = viewModel
        val fields = textFields(viewModel)
        for (i in 0 until 4) {
            // For i = 2 the mask is 0x64: the password text redraws on its own change, a new view
            // model or a full refresh.
            if (dirtyFlags and (0x60L or (1L shl i)) != 0L) {
                // Moves local id i's listener to the new field, or drops it when there is no
                // model.
                updateRegistration(i, fields?.get(i))
                TextViewBindingAdapter.setText(edits[i], fields?.get(i)?.get())
            }
        }
        if (dirtyFlags and 0x70L != 0L) {
            updateRegistration(4, viewModel?.codeButtonText)
            TextViewBindingAdapter.setText(tvForgetSendCode, viewModel?.codeButtonText?.get())
        }
        // The listeners read the view model when they fire, so a model swap needs no reinstall.
        if (dirtyFlags and 0x40L != 0L) {
            tvForgetSendCode.setOnClickListener(sendCodeClickListener)
            btnForgetSubmit.setOnClickListener(submitClickListener)
            for (i in 0 until 4) {
                TextViewBindingAdapter.setTextWatcher(edits[i], null, null, null, textAttrChanged[i])
            }
        }
    }

    companion object {
        // View ids
        @JvmField
        val idMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.et_forget_tel, 1)
            put(R.id.et_forget_code, 2)
            put(R.id.et_forget_pwd, 3)
            put(R.id.et_forget_pwd_confirm, 4)
            put(R.id.tv_forget_send_code, 5)
            put(R.id.btn_forget_submit, 6)
        }
    }
}
