/*
 * Keeps the views of a bank-card signing form in step with the observable fields of a
 * BidSignViewModel and handles two clicks on the form. Data flows one way when a watched field
 * changes: onFieldChange sets that field's bit in dirtyFlags, and the next executeBindings run
 * re-reads only the fields whose bits are set and pushes them into the views. Edited text flows
 * back through the inverse listeners, which write it into the matching field. dirtyFlags is the
 * only state shared between these paths, and every read or write of it holds the lock on this
 * object. The submit click checks the form in a fixed order and then starts a SignConfirmTask.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.privevia.xzappissue.R
import com.privevia.xzappissue.app.MyApplication
import app.core.listener.click.BindingClickListener
import app.bank.sign.BidSignViewModel
import app.bank.sign.SignConfirmTask
import app.util2.FormValidator
import common.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * 8 is the number of observable-field slots registered in executeBindings (localFieldId 0 to 7).
 */
class BankCardBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BankCardBinding(bindingComponent, root, 8,
    bindings[2] as EditText,
    bindings[1] as EditText,
    bindings[6] as LinearLayout,
    bindings[3] as EditText,
    bindings[12] as TextView,
    bindings[11] as TextView,
    bindings[10] as TextView,
    bindings[5] as TextView), BindingClickListener.ClickHandler {

    /**
     * Bit layout used by every method below: 0x1 to 0x80 mark the eight fields (slots 0 to 7),
     * 0x100 marks a new viewModel and 0x200 marks a full invalidation. The init block replaces the
     * starting value of -1 with 0x200 when it calls invalidateAll.
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings walks the layout into 13 slots, and sViewsWithIds supplies slots 10 to 12. The
     * private constructor casts each slot to the view type that slot is expected to hold.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 13, null, sViewsWithIds) as Array<Any?>
    )

    /**
     * These five views are reached only through this class. The other bound views belong to
     * BankCardBinding.
     */
    val rootLayout: LinearLayout
    val inputEditText: AppCompatEditText
    val leftImage: ImageView
    val rightImage: ImageView
    val submitView: TextView

    /**
     * Both listeners are created in init, before invalidateAll, so they already exist when the
     * 0x200 pass of executeBindings attaches them to the views.
     */
    val toggleClickListener: View.OnClickListener
    val submitClickListener: View.OnClickListener

    init {
        // 1 and 2 are the ids that onClick branches on: 1 for toggleView, 2 for
        // submitView.
        toggleClickListener = BindingClickListener(this, 1)
        submitClickListener = BindingClickListener(this, 2)
        // mapBindings found these views by their layout tags. Clearing the tags leaves them free
        // for other uses.
        mobileView.tag = null
        bankCardView.tag = null
        toggleView.tag = null
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        inputEditText = bindings[4] as AppCompatEditText
        inputEditText.tag = null
        leftImage = bindings[7] as ImageView
        leftImage.tag = null
        rightImage = bindings[8] as ImageView
        rightImage.tag = null
        submitView = bindings[9] as TextView
        submitView.tag = null
        userNameView.tag = null
        sendCodeView.tag = null
        // setRootTag stores this binding on the root view. invalidateAll then schedules the first
        // full pass.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * 2 is the only variable id this binding accepts. Any other id returns false and changes no
     * state.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled = true
        if (2 == variableId) {
            setViewModel(value as app.bank.sign.BidSignViewModel?)
        }
        else {
            handled = false
        }
        return handled
    }

    /**
     * Setting only 0x100 is enough because every field mask in executeBindings has the form 0x30N.
     * The next pass therefore re-reads and re-registers all eight fields of the new model, but it
     * does not attach the listeners again.
     */
    override fun setViewModel(viewModel: app.bank.sign.BidSignViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
dirtyFlags = dirtyFlags or 0x100L
        }
        // Tells observers of this binding that variable 2 changed. requestRebind then schedules
        // executeBindings to run.
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * True while any bit, field, viewModel or invalidation, still waits to be applied.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns 0x200 rather than OR-ing it in. 0x200 lies inside every mask, so the following pass
     * refreshes every field and also attaches the text watchers and click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings (0 codeEnabled
     * through 7 smsCode). Each handler only marks its bit; the views are updated in the next
     * executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                field as ObservableField<*>?
                return onChangeSendCodeEnabledField(fieldId)
            }
            1 -> {
                field as ObservableField<*>?
                return onChangeSignLayoutVisibilityField(fieldId)
            }
            2 -> {
                field as ObservableField<*>?
                return onChangeMobileField(fieldId)
            }
            3 -> {
                field as ObservableField<*>?
                return onChangeSendCodeTextField(fieldId)
            }
            4 -> {
                field as ObservableField<*>?
                return onChangeUserNameField(fieldId)
            }
            5 -> {
                field as ObservableField<*>?
                return onChangeCodeLayoutVisibilityField(fieldId)
            }
            6 -> {
                field as ObservableField<*>?
                return onChangeBankCardNoField(fieldId)
            }
            7 -> {
                field as ObservableField<*>?
                return onChangeSmsCodeField(fieldId)
            }
        }
        return false
    }

    /**
     * Each of the eight handlers below works the same way. Only fieldId 0, which ObservableField
     * reports on set(), marks a bit and returns true. Any other fieldId leaves the flags alone and
     * returns false.
     */
    fun onChangeSendCodeEnabledField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeSignLayoutVisibilityField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeMobileField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeSendCodeTextField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeUserNameField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeCodeLayoutVisibilityField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeBankCardNoField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun onChangeSmsCodeField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Runs in two phases. The first reads the model fields whose bits are set and re-registers
     * them. The second applies those values to the views, using the same masks.
     */
    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        // The flags are copied and then cleared under the lock. A field that changes while this
        // pass runs sets its bit again and is handled by the next pass, not lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var codeLayoutVisibility = 0
        var mobileGet: String? = null
        var smsCodeGet: String? = null
        var codeLayoutVisibilityGet: Int? = null
        var viewModelSendCodeEnabled: ObservableField<Boolean>? = null
        var viewModelMobileOrSmsCode: ObservableField<String>? = null
        var sendCodeEnabledGet: Boolean? = null
        var sendCodeEnabled = false
        var viewModel: app.bank.sign.BidSignViewModel? = viewModel
        var viewModelSendCodeText: ObservableField<String>? = null
        var bankCardNoGet: String? = null
        var viewModelBankCardNo: ObservableField<String>? = null
        var viewModelCodeLayoutVisibility: ObservableField<Int>? = null
        var sendCodeTextGet: String? = null
        var userNameGet: String? = null
        var viewModelUserName: ObservableField<String>? = null
        var viewModelSignLayoutVisibility: ObservableField<Int>? = null
        var signLayoutVisibilityGet: Int? = null
        var signLayoutVisibility = 0
        // 0x3ff covers all ten bits. When no bit is set, every local stays null or 0 and the whole
        // read phase is skipped.
        if (dirtyFlagsLocal and 0x3ffL != 0L) {


            // Worked example: with only 0x1 set, 0x1 and 0x301 is nonzero, so this block runs. The
            // other blocks fail their masks, so only sendCodeView's enabled state is updated
            // below.
            if (dirtyFlagsLocal and 0x301L != 0L) {
                    // With a null viewModel every field local stays null. The views then receive
                    // null text, enabled=false or visibility 0, which is View.VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.getSendCodeEnabled()
                        viewModelSendCodeEnabled = viewModel.sendCodeEnabled
                    }
                // This re-registers slot 0 on the current field. With a null viewModel it passes
                // null, and the slot stops listening. The slot number must match the localFieldId
                // handled in onFieldChange.
                updateRegistration(0, viewModelSendCodeEnabled)


                if (viewModelSendCodeEnabled != null) {
                    // read viewModel.getSendCodeEnabled().get()
                    sendCodeEnabledGet = viewModelSendCodeEnabled.get()
                }


                // read ViewDataBinding.safeUnbox(viewModel.getSendCodeEnabled().get())
                sendCodeEnabled = ViewDataBinding.safeUnbox(sendCodeEnabledGet)
            }
            if (dirtyFlagsLocal and 0x302L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getSignLayoutVisibility()
                        viewModelSignLayoutVisibility = viewModel.signLayoutVisibility
                    }
                updateRegistration(1, viewModelSignLayoutVisibility)


                    if (viewModelSignLayoutVisibility != null) {
                        // read viewModel.getSignLayoutVisibility().get()
                        signLayoutVisibilityGet = viewModelSignLayoutVisibility.get()
                    }


                // read ViewDataBinding.safeUnbox(viewModel.getSignLayoutVisibility().get())
                signLayoutVisibility = ViewDataBinding.safeUnbox(signLayoutVisibilityGet)
            }
            // With 0x4 set, as onChangeMobileField sets it, only mobile is re-read. Its text is
            // applied to mobileView in the 0x304 step of the apply phase.
            if (dirtyFlagsLocal and 0x304L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getMobile()
                        viewModelMobileOrSmsCode = viewModel.mobile
                    }
                updateRegistration(2, viewModelMobileOrSmsCode)


                if (viewModelMobileOrSmsCode != null) {
                    // read viewModel.getMobile().get()
                    mobileGet = viewModelMobileOrSmsCode.get()
                }
            }
            if (dirtyFlagsLocal and 0x308L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getSendCodeText()
                        viewModelSendCodeText = viewModel.sendCodeText
                    }
                updateRegistration(3, viewModelSendCodeText)


                if (viewModelSendCodeText != null) {
                    // read viewModel.getSendCodeText().get()
                    sendCodeTextGet = viewModelSendCodeText.get()
                }
            }
            if (dirtyFlagsLocal and 0x310L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getUserName()
                        viewModelUserName = viewModel.userName
                    }
                updateRegistration(4, viewModelUserName)


                if (viewModelUserName != null) {
                    // read viewModel.getUserName().get()
                    userNameGet = viewModelUserName.get()
                }
            }
            if (dirtyFlagsLocal and 0x320L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getCodeLayoutVisibility()
                        viewModelCodeLayoutVisibility = viewModel.codeLayoutVisibility
                    }
                updateRegistration(5, viewModelCodeLayoutVisibility)


                    if (viewModelCodeLayoutVisibility != null) {
                        // read viewModel.getCodeLayoutVisibility().get()
                        codeLayoutVisibilityGet = viewModelCodeLayoutVisibility.get()
                    }


                // read ViewDataBinding.safeUnbox(viewModel.getCodeLayoutVisibility().get())
                codeLayoutVisibility = ViewDataBinding.safeUnbox(codeLayoutVisibilityGet)
            }
            if (dirtyFlagsLocal and 0x340L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getBankCardNo()
                        viewModelBankCardNo = viewModel.bankCardNo
                    }
                updateRegistration(6, viewModelBankCardNo)


                if (viewModelBankCardNo != null) {
                    // read viewModel.getBankCardNo().get()
                    bankCardNoGet = viewModelBankCardNo.get()
                }
            }
            // viewModelMobileOrSmsCode is reused here for smsCode. mobileGet was already copied out in
            // the 0x304 block above, so that block has to stay before this one.
            if (dirtyFlagsLocal and 0x380L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getSmsCode()
                        viewModelMobileOrSmsCode = viewModel.smsCode
                    }
                updateRegistration(7, viewModelMobileOrSmsCode)


                if (viewModelMobileOrSmsCode != null) {
                    // read viewModel.getSmsCode().get()
                    smsCodeGet = viewModelMobileOrSmsCode.get()
                }
            }
        }
        // The apply phase tests the same masks as the read phase. A value is therefore written
        // only in a pass that also read it, and stale locals are never pushed.
        if (dirtyFlagsLocal and 0x304L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileView, mobileGet)
        }
        // Only invalidateAll sets 0x200. The watchers and click listeners are attached once per
        // full invalidation, not again when the viewModel is replaced.
        if (dirtyFlagsLocal and 0x200L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileView, null, null, null, mobileViewandroidTextAttrChanged)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankCardView, null, null, null, bankCardViewandroidTextAttrChanged)
            this.toggleView.setOnClickListener(toggleClickListener)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, inputEditTextandroidTextAttrChanged)
            this.submitView.setOnClickListener(submitClickListener)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameView, null, null, null, userNameViewandroidTextAttrChanged)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sendCodeView, null, null, null, sendCodeViewandroidTextAttrChanged)
        }
        if (dirtyFlagsLocal and 0x340L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankCardView, bankCardNoGet)
        }
        if (dirtyFlagsLocal and 0x380L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, smsCodeGet)
        }
        // The values here come straight from the model's Int fields. They are passed to
        // setVisibility unchanged, without mapping.
        if (dirtyFlagsLocal and 0x302L != 0L) {

            this.leftImage.setVisibility(signLayoutVisibility)
        }
        if (dirtyFlagsLocal and 0x320L != 0L) {

            this.rightImage.setVisibility(codeLayoutVisibility)
        }
        if (dirtyFlagsLocal and 0x310L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, userNameGet)
        }
        // sendCodeView has its enabled state bound as well as its text, through the 0x301 and
        // 0x308 masks.
        if (dirtyFlagsLocal and 0x301L != 0L) {

            this.sendCodeView.setEnabled(sendCodeEnabled)
        }
        if (dirtyFlagsLocal and 0x308L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeView, sendCodeTextGet)
        }
    }
    /**
     * Reads mobileView's current text and writes it into viewModel.mobile. The set() fires
     * onFieldChange slot 2, which leads to a setText back onto the view. The adapter's setText
     * skips text that equals what the view already shows, so this round trip does not loop. With a
     * null viewModel the edit is dropped.
     */
    val mobileViewandroidTextAttrChanged = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.getMobile().get()
            //         is viewModel.getMobile().set((java.lang.String) callbackArg_0)
            val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileView)
            // localize variables for thread safety
            // viewModel.getMobile()
            var viewModelMobile: ObservableField<String>? = null
            // viewModel
            val viewModel = viewModel
            if (viewModel != null) {




                // read viewModel.getMobile()
                viewModelMobile = viewModel.mobile

                if (viewModelMobile != null) {
                    // read viewModel.getMobile().set((java.lang.String) callbackArg_0)
                    viewModelMobile.set(callbackArg_0)
                }
            }
        }
    }
    /**
     * Same reverse path as for mobile: the text of inputEditText goes into smsCode, which is slot
     * 7.
     */
    val inputEditTextandroidTextAttrChanged = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.getSmsCode().get()
            //         is viewModel.getSmsCode().set((java.lang.String) callbackArg_0)
            val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText)
            // localize variables for thread safety
            // viewModel
            val viewModel = viewModel
            // viewModel.getSmsCode()
            var viewModelSmsCode: ObservableField<String>? = null
            if (viewModel != null) {




                // read viewModel.getSmsCode()
                viewModelSmsCode = viewModel.smsCode

                if (viewModelSmsCode != null) {
                    // read viewModel.getSmsCode().set((java.lang.String) callbackArg_0)
                    viewModelSmsCode.set(callbackArg_0)
                }
            }
        }
    }
    /**
     * Writes userNameView's text into userName, which is slot 4.
     */
    val userNameViewandroidTextAttrChanged = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.getUserName().get()
            //         is viewModel.getUserName().set((java.lang.String) callbackArg_0)
            val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameView)
            // localize variables for thread safety
            // viewModel.getUserName()
            var viewModelUserName: ObservableField<String>? = null
            // viewModel
            val viewModel = viewModel
            if (viewModel != null) {




                // read viewModel.getUserName()
                viewModelUserName = viewModel.userName

                if (viewModelUserName != null) {
                    // read viewModel.getUserName().set((java.lang.String) callbackArg_0)
                    viewModelUserName.set(callbackArg_0)
                }
            }
        }
    }
    /**
     * Writes bankCardView's text into bankCardNo, which is slot 6.
     */
    val bankCardViewandroidTextAttrChanged = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.getBankCardNo().get()
            //         is viewModel.getBankCardNo().set((java.lang.String) callbackArg_0)
            val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bankCardView)
            // localize variables for thread safety
            // viewModel.getBankCardNo()
            var viewModelBankCardNo: ObservableField<String>? = null
            // viewModel
            val viewModel = viewModel
            if (viewModel != null) {




                // read viewModel.getBankCardNo()
                viewModelBankCardNo = viewModel.bankCardNo

                if (viewModelBankCardNo != null) {
                    // read viewModel.getBankCardNo().set((java.lang.String) callbackArg_0)
                    viewModelBankCardNo.set(callbackArg_0)
                }
            }
        }
    }
    /**
     * Writes sendCodeView's text back into sendCodeText, which is slot 3. The same field also
     * drives that view's text through mask 0x308.
     */
    val sendCodeViewandroidTextAttrChanged = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.getSendCodeText().get()
            //         is viewModel.getSendCodeText().set((java.lang.String) callbackArg_0)
            val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sendCodeView)
            // localize variables for thread safety
            // viewModel
            val viewModel = viewModel
            // viewModel.getSendCodeText()
            var viewModelSendCodeText: ObservableField<String>? = null
            if (viewModel != null) {




                // read viewModel.getSendCodeText()
                viewModelSendCodeText = viewModel.sendCodeText

                if (viewModelSendCodeText != null) {
                    // read viewModel.getSendCodeText().set((java.lang.String) callbackArg_0)
                    viewModelSendCodeText.set(callbackArg_0)
                }
            }
        }
    }
    /**
     * Called by the BindingClickListener instances built in init, with the id each one was given.
     * Any other id, or a null viewModel, does nothing.
     */
    override fun onClick(id: Int, view: View?) {
        if (id == 1) {
            val viewModel = viewModel
            if (viewModel != null) {
                viewModel.togglePanel()
            }
        }
        else if (id == 2) {
            val viewModel = viewModel
            if (viewModel != null) {
                // The panel must be open before any field is checked. Otherwise a toast is shown
                // and nothing else happens.
                if (!viewModel.panelOpen) {
                    ToastUtil.show(MyApplication.getContext(), "请勾选同意协议内容", Toast.LENGTH_SHORT, 2)
                } else {

                    // Each check that follows treats null or blank text, for example "   ", as
                    // missing. It shows one toast and returns, so the user only ever sees the
                    // first failure.
                    val bankCardNo = viewModel.bankCardNo.get()

                    val bankCardNoValid = if (bankCardNo == null || bankCardNo.isBlank()) {
                        // an empty message falls back to the default hint
                        val errorMessage = ""
                        if (errorMessage.isBlank()) ToastUtil.show(MyApplication.getContext(), "请输入银行卡号", Toast.LENGTH_SHORT, 2) else ToastUtil.show(MyApplication.getContext(), errorMessage, Toast.LENGTH_SHORT, 2)
                        false
                    } else {
                        true
                    }
                    if (!bankCardNoValid) return

                    // This check reads viewModel.mobile, and the next check reads
                    // viewModel.userName. Both follow the same null-or-blank rule.
                    val mobileNum = viewModel.mobile.get()

                    val mobileNumValid = if (mobileNum == null || mobileNum.isBlank()) {
                        val errorMessage = "请输入银行账户姓名"
                        if (errorMessage.isBlank()) ToastUtil.show(MyApplication.getContext(), "请输入姓名或单位名称", Toast.LENGTH_SHORT, 2) else ToastUtil.show(MyApplication.getContext(), errorMessage, Toast.LENGTH_SHORT, 2)
                        false
                    } else {
                        true
                    }
                    if (!mobileNumValid) return

                    val userName = viewModel.userName.get()

                    val userNameValid = if (userName == null || userName.isBlank()) {
                        val errorMessage = ""
                        if (errorMessage.isBlank()) ToastUtil.show(MyApplication.getContext(), "请输入手机号码", Toast.LENGTH_SHORT, 2) else ToastUtil.show(MyApplication.getContext(), errorMessage, Toast.LENGTH_SHORT, 2)
                        false
                    } else {
                        true
                    }
                    if (!userNameValid) return

                    // A false result from FormValidator.validateVerifyCode for smsCode stops the
                    // submit here. Any message it shows comes from that validator.
                    FormValidator.validateVerifyCode(viewModel.smsCode.get()).let {
                        if (!it) return
                    }

                    // Only reached when every check has passed. The task runs on the model's io
                    // dispatcher inside viewModelScope, so it is cancelled when the model is
                    // cleared.
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io, block = { SignConfirmTask(viewModel).run() })
                }
            }
        }
    }
    /**
     * sViewsWithIds maps three layout ids without binding expressions to slots 10 to 12.
     * mapBindings puts those views there, and the constructor passes them to BankCardBinding.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()


        init {
            sViewsWithIds.put(R.id.tvDebitCard, 10)
            sViewsWithIds.put(R.id.tvCreditCard, 11)
            sViewsWithIds.put(R.id.tvTorviRexProtocol, 12)
        }
    }
}
