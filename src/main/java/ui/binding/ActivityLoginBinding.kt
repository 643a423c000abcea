/*
 * Connects the login screen's account and password fields to a LoginViewModel in both directions
 * and starts LoginTask on a button tap. setItem and field changes set bits in mDirtyFlags under
 * the lock and request a rebind. executeBindings takes and clears those bits and writes the dirty
 * texts. On a full refresh it also attaches the watchers that copy typed text back into account
 * and password. Clicks reach onClick through BindingClickListener with id 1.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.core.listener.click.BindingClickListener
import app.ui.account.LoginTask
import app.ui.account.LoginViewModel
import com.privevia.xzappissue.R
import kotlinx.coroutines.launch

/**
 * Binds the login form to a LoginViewModel: phone and password two-way, the login button runs
 * LoginTask. mDirtyFlags bits: 0x1 account, 0x2 password, 0x4 view model replaced, 0x8 full
 * refresh that also installs listeners.
 */
open class ActivityLoginBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AutoCompleteBinding(component, root, 2, null, null, null, bindings[1] as AppCompatAutoCompleteTextView?),
    BindingClickListener.ClickHandler {

    /**
     * Four slots: the root at 0 and the three ids of idMap; slot 1 becomes the base class's
     * autoCompleteView.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, idMap))

    val etLoginPwd: EditText = bindings[2] as EditText
    val btnConfirm: TextView = bindings[3] as TextView
    val loginClickListener: View.OnClickListener = BindingClickListener(this, 1)

    // two-way bindings: write the edited text back into the view model
    var accountandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        // With no view model bound the edit is dropped; otherwise the set raises a change on
        // account, which marks bit 0x1.
        mItem?.account?.set(TextViewBindingAdapter.getTextString(autoCompleteView))
    }
    var passwordandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        mItem?.password?.set(TextViewBindingAdapter.getTextString(etLoginPwd))
    }

    /**
     * -1 until init's invalidateAll replaces it with 0x8.
     */
    var mDirtyFlags: Long = -1L

    init {
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(item: LoginViewModel?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        // 2 is the only id setVariable accepts.
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    // 1: login button
    final override fun onClick(type: Int, view: View?) {
        // The click type is not checked, so any id runs the login.
        val viewModel = mItem ?: return
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) { LoginTask(viewModel).execute() }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 2) return false
        setItem(variable as LoginViewModel?)
        return true
    }

    // localFieldId 0 account, 1 password
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // Returns false for other property ids and for slots above 1, the only two registered.
        if (fieldId != 0 || localFieldId > 1) return false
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
        val viewModel = mItem
        // 0xd is 0x1, 0x4 and 0x8: a change to the account alone, 0x1, misses 0xe, so the password
        // view is left untouched.
        if (dirtyFlags and 0xdL != 0L) {
            updateRegistration(0, viewModel?.account)
            TextViewBindingAdapter.setText(autoCompleteView, viewModel?.account?.get())
        }
        if (dirtyFlags and 0xeL != 0L) {
            updateRegistration(1, viewModel?.password)
            TextViewBindingAdapter.setText(etLoginPwd, viewModel?.password?.get())
        }
        // The watchers are attached after the texts are first set, so filling the fields from the
        // model on this pass does not echo back through them.
        if (dirtyFlags and 0x8L != 0L) {
            btnConfirm.setOnClickListener(loginClickListener)
            TextViewBindingAdapter.setTextWatcher(autoCompleteView, null, null, null, accountandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(etLoginPwd, null, null, null, passwordandroidTextAttrChanged)
        }
    }

    companion object {
        // View ids
        @JvmField
        val idMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.tv_login_tel, 1)
            put(R.id.et_login_pwd, 2)
            put(R.id.btn_confirm, 3)
        }
    }
}
