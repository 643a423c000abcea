/*
 * Keeps a registration form and a RegisterViewModel, held in mInputItem, in step through one
 * dirty-flag word. setInputItem, onFieldChange and invalidateAll only set bits and request a
 * rebind. executeBindings takes the bits under the lock, re-registers six observables, and updates
 * the texts and the send-code enabled state. Typing returns through four InverseBindingListeners,
 * clicks reach onClick by type, and only a full refresh installs those listeners.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.core.listener.click.BindingClickListener
import app.ui.account.RegisterViewModel
import app.ui.account.sendCodeCoroutine
import com.privevia.xzappissue.R
import kotlinx.coroutines.launch

/**
 * Binds the register form to a RegisterViewModel: phone, code and both passwords two-way, the
 * send-code text and its enabled state one-way. mDirtyFlags bits: 0x1 phone, 0x2 verifyCode,
 * 0x4 password, 0x8 confirmPassword, 0x10 sendCodeText, 0x20 codeEnabled, 0x40 view model
 * replaced, 0x80 full refresh that also installs listeners.
 */
open class ActivityRegisterBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : EditItemBinding(component, root, 6, null, null, null), BindingClickListener.ClickHandler {

    /**
     * mapBindings gets 7 slots: the root at 0 and the six ids in idMap.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, idMap))

    val etRegisterTel: EditText = bindings[1] as EditText
    val etRegisterCode: EditText = bindings[2] as EditText
    val etRegisterPwd: EditText = bindings[3] as EditText
    val etRegisterPwdConfirm: EditText = bindings[4] as EditText
    val tvRegisterSendCode: TextView = bindings[5] as TextView
    val btnRegister: TextView = bindings[6] as TextView
    val sendCodeClickListener: View.OnClickListener = BindingClickListener(this, 1)
    val registerClickListener: View.OnClickListener = BindingClickListener(this, 2)

    // two-way bindings: write the edited text back into the view model
    private val edits = arrayOf(etRegisterTel, etRegisterCode, etRegisterPwd, etRegisterPwdConfirm)
    /**
     * Listener i writes edits[i] into textFields(mInputItem)[i], so both arrays must keep one
     * order; with no view model the edit is dropped.
     */
    private val textAttrChanged = Array(4) { i ->
        InverseBindingListener { textFields(mInputItem)?.get(i)?.set(TextViewBindingAdapter.getTextString(edits[i])) }
    }

    /**
     * Starts with every bit set until init's invalidateAll sets 0x80; afterwards it is read and
     * written under synchronized(this).
     */
    var mDirtyFlags: Long = -1L

    init {
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    private fun textFields(viewModel: RegisterViewModel?): Array<ObservableField<String>>? =
        viewModel?.let { arrayOf(it.phone, it.verifyCode, it.password, it.confirmPassword) }

    /**
     * 0x40 is in every text and enabled-state mask but not in the listener block, so the next pass
     * moves all six registrations to the new model; id 2 matches setVariable.
     */
    override fun setInputItem(inputItem: RegisterViewModel?) {
        this.mInputItem = inputItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    // 1: send-code text, 2: register button
    final override fun onClick(type: Int, view: View?) {
        val viewModel = mInputItem ?: return
        when (type) {
            1 -> {
                // 120 s countdown ticking every second while the text stays disabled
                val countDown = viewModel.Countdown(120000L, 1000L)
                // The text is disabled and the countdown started on the calling thread before the
                // send is launched in viewModelScope on the io dispatcher, which is cancelled with
                // the view model.
                viewModel.codeEnabled.set(false)
                countDown.start()
                viewModel.viewModelScope.launch(viewModel.dispatchers.io) { viewModel.sendCodeCoroutine(countDown) }
            }
            2 -> viewModel.register()
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; 0x80 is in every mask, so it alone redraws everything
            // and installs the listeners.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 2) return false
        setInputItem(variable as RegisterViewModel?)
        return true
    }

    // localFieldId 0-3 the four texts, 4 sendCodeText, 5 codeEnabled
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // Only fieldId 0 counts, which an observable reports when set; local ids above 5 are not
        // this binding's.
        if (fieldId != 0 || localFieldId > 5) return false
        synchronized(this) {
            // For codeEnabled, local id 5, this sets 1 shl 5 = 0x20.
            mDirtyFlags = mDirtyFlags or (1L shl localFieldId)
        }
        return true
    }

    override fun executeBindings() {
        // Taking and clearing in one locked step keeps a change arriving mid-pass for the next
        // pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mInputItem
        val fields = textFields(viewModel)
        for (i in 0 until 4) {
            // For i = 3 the mask is 0xc8: the confirm text redraws on its own change, a new model
            // or a full refresh.
            if (dirtyFlags and (0xc0L or (1L shl i)) != 0L) {
                updateRegistration(i, fields?.get(i))
                TextViewBindingAdapter.setText(edits[i], fields?.get(i)?.get())
            }
        }
        if (dirtyFlags and 0xd0L != 0L) {
            updateRegistration(4, viewModel?.sendCodeText)
            TextViewBindingAdapter.setText(tvRegisterSendCode, viewModel?.sendCodeText?.get())
        }
        // safeUnbox turns a missing model or a null value into false, so the text is then
        // disabled.
        if (dirtyFlags and 0xe0L != 0L) {
            updateRegistration(5, viewModel?.codeEnabled)
            tvRegisterSendCode.isEnabled = ViewDataBinding.safeUnbox(viewModel?.codeEnabled?.get())
        }
        // The listeners read mInputItem when they fire, so a model swap needs no reinstall.
        if (dirtyFlags and 0x80L != 0L) {
            tvRegisterSendCode.setOnClickListener(sendCodeClickListener)
            btnRegister.setOnClickListener(registerClickListener)
            for (i in 0 until 4) {
                TextViewBindingAdapter.setTextWatcher(edits[i], null, null, null, textAttrChanged[i])
            }
        }
    }

    companion object {
        // View ids
        @JvmField
        val idMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.et_register_tel, 1)
            put(R.id.et_register_code, 2)
            put(R.id.et_register_pwd, 3)
            put(R.id.et_register_pwd_confirm, 4)
            put(R.id.tv_register_send_code, 5)
            put(R.id.btn_register, 6)
        }
    }
}
