package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.privevia.xzappissue.R
import com.privevia.xzappissue.app.MyApplication
import ui.callback.BindingClickListener
import app.bank.sign.BidSignViewModel
import app.bank.sign.SignConfirmTask
import app.util2.FormValidator
import common.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * 8 is the number of observable-field slots registered in executeBindings (localizedId 0 to 7).
 */
class BankCardBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    flags: Array<Any?>
) : BankCardBinding(bindingComponent, root, 8,
    flags[2] as EditText,
    flags[1] as EditText,
    flags[6] as LinearLayout,
    flags[3] as EditText,
    flags[12] as TextView,
    flags[11] as TextView,
    flags[10] as TextView,
    flags[5] as TextView), BindingClickListener.ClickHandler {

    /**
     * Bits 0x1 to 0x80 are the eight observable fields in registration slots 0 to 7, 0x100 is a
     * new viewModel, and 0x200 is a full invalidation; 0x3ff covers all ten. Starting at -1 marks
     * everything pending until init calls invalidateAll.
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings collects 13 views. The three id-only views go to the indices from sViewsWithIds,
     * and the private constructor casts every entry by its position.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 13, null, sViewsWithIds) as Array<Any?>
    )

    val rootLayout: LinearLayout
    val inputEditText: AppCompatEditText
    val leftImage: ImageView
    val rightImage: ImageView
    val submitView: TextView

    val firstClickListener: View.OnClickListener
    val secondClickListener: View.OnClickListener

    /**
     * The tags are cleared once the views are mapped. setRootTag then links root to this binding,
     * and invalidateAll schedules the first full bind.
     */
    init {
        // 1 and 2 are the flags that handleViewClick branches on: 1 for toggleView, 2 for
        // submitView.
        firstClickListener = BindingClickListener(this, 1)
        secondClickListener = BindingClickListener(this, 2)
        mobileView.tag = null
        bankCardView.tag = null
        toggleView.tag = null
        rootLayout = flags[0] as LinearLayout
        rootLayout.tag = null
        inputEditText = flags[4] as AppCompatEditText
        inputEditText.tag = null
        leftImage = flags[7] as ImageView
        leftImage.tag = null
        rightImage = flags[8] as ImageView
        rightImage.tag = null
        submitView = flags[9] as TextView
        submitView.tag = null
        userNameView.tag = null
        sendCodeView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Only variable id 2 (the viewModel) is known. Returning false tells the caller the variable
     * was not consumed.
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
     * The field is set before the dirty bit and the rebind request, so the next executeBindings
     * reads the new viewModel. 0x100 makes every field slot re-register on the new object.
     */
    override fun setViewModel(viewModel: app.bank.sign.BidSignViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
dirtyFlags = dirtyFlags or 0x100L
        }
        // 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Any set bit counts as pending, including a field change that has not been executed yet.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is assigned rather than ORed. 0x200 alone is enough because every mask in
            // executeBindings includes it, so all views are rebound and the one-time listeners are
            // attached.
            dirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * localizedId is the slot passed to updateRegistration in executeBindings (0 codeEnabled
     * through 7 smsCode). Each handler only marks its bit; the views are updated in the next
     * executeBindings.
     */
    public override fun onFieldChange(localizedId: Int, field: Any?, bindingId: Int): Boolean {
        when (localizedId) {
            0 -> {
                field as ObservableField<*>?
                return onChangeEnabledField(bindingId)
            }
            1 -> {
                field as ObservableField<*>?
                return onChangeVisibilityField(bindingId)
            }
            2 -> {
                field as ObservableField<*>?
                return onChangeNameField(bindingId)
            }
            3 -> {
                field as ObservableField<*>?
                return onChangeBankNoField(bindingId)
            }
            4 -> {
                field as ObservableField<*>?
                return onChangeIdField(bindingId)
            }
            5 -> {
                field as ObservableField<*>?
                return onChangeAccountField(bindingId)
            }
            6 -> {
                field as ObservableField<*>?
                return onChangePhoneField(bindingId)
            }
            7 -> {
                field as ObservableField<*>?
                return onChangeBranchField(bindingId)
            }
        }
        return false
    }

    fun onChangeEnabledField(fieldId: Int): Boolean {
        // fieldId 0 is the whole-field change an ObservableField reports on set(). Any other id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeVisibilityField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeNameField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeBankNoField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeIdField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeAccountField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangePhoneField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun onChangeBranchField(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * dirtyFlags is copied and cleared under the lock, then views are read and written outside it.
     * A field change that arrives during this pass sets its bit again, so the next pass picks it
     * up instead of losing it.
     */
    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var codeLayoutVisibility = 0
        var mobileGet: String? = null
        var smsCodeGet: String? = null
        var codeLayoutVisibilityJavaLangObjectNull: Int? = null
        var viewModelGetCodeEnabled: ObservableField<Boolean>? = null
        var viewModelGetMobile: ObservableField<String>? = null
        var viewModelGetCodeEnabledGet: Boolean? = null
        // This stays false through safeUnbox when the viewModel or its value is null, which
        // disables sendCodeView.
        var viewModelGetCodeEnabledviewModelGetCodeEnabledGetJavaLangObjectNull = false
        var viewModel: app.bank.sign.BidSignViewModel? = viewModel
        var viewModelSendCodeText: ObservableField<String>? = null
        var bankCardNoGet: String? = null
        var bankCardNoGetViewModel: ObservableField<String>? = null
        var viewModelSmsCode: ObservableField<Int>? = null
        var mobileSendCodeText: String? = null
        var userNameViewModelSendCodeText: String? = null
        var viewModelUserName: ObservableField<String>? = null
        var viewModelPanelVisibility: ObservableField<Int>? = null
        var viewModelPanelVisibilityGet: Int? = null
        var viewModelPanelVisibilityJavaLangObjectNull = 0
        if (dirtyFlagsLocal and 0x3ffL != 0L) {


            // Each mask joins one field bit with 0x300. A field is re-read when it changed itself,
            // when the viewModel was replaced or on invalidateAll; for example, 0x301 is
            // codeEnabled (0x1) plus 0x100 and 0x200.
            if (dirtyFlagsLocal and 0x301L != 0L) {
                    if (viewModel != null) {
                        // read viewModel.getSendCodeEnabled()
                        viewModelGetCodeEnabled = viewModel.sendCodeEnabled
                    }
                // This re-registers slot 0 on the current field. With a null viewModel it passes
                // null, and the slot stops listening. The slot number must match the localizedId
                // handled in onFieldChange.
                updateRegistration(0, viewModelGetCodeEnabled)


                if (viewModelGetCodeEnabled != null) {
                    // read viewModel.getCodeEnabled().get()
                    viewModelGetCodeEnabledGet = viewModelGetCodeEnabled.get()
                }


                // read ViewDataBinding.safeUnbox(viewModel.getCodeEnabled().get())
                viewModelGetCodeEnabledviewModelGetCodeEnabledGetJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelGetCodeEnabledGet)
            }
            if (dirtyFlagsLocal and 0x302L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getSignLayoutVisibility()
                        viewModelPanelVisibility = viewModel.signLayoutVisibility
                    }
                updateRegistration(1, viewModelPanelVisibility)


                    if (viewModelPanelVisibility != null) {
                        // read viewModel.getPanelVisibility().get()
                        viewModelPanelVisibilityGet = viewModelPanelVisibility.get()
                    }


                // read ViewDataBinding.safeUnbox(viewModel.getPanelVisibility().get())
                viewModelPanelVisibilityJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelPanelVisibilityGet)
            }
            if (dirtyFlagsLocal and 0x304L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getMobile()
                        viewModelGetMobile = viewModel.mobile
                    }
                updateRegistration(2, viewModelGetMobile)


                if (viewModelGetMobile != null) {
                    // read viewModel.getMobile().get()
                    mobileGet = viewModelGetMobile.get()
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
                    mobileSendCodeText = viewModelSendCodeText.get()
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
                    userNameViewModelSendCodeText = viewModelUserName.get()
                }
            }
            if (dirtyFlagsLocal and 0x320L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getCodeLayoutVisibility()
                        viewModelSmsCode = viewModel.codeLayoutVisibility
                    }
                updateRegistration(5, viewModelSmsCode)


                    if (viewModelSmsCode != null) {
                        // read viewModel.getCodeLayoutVisibility().get()
                        codeLayoutVisibilityJavaLangObjectNull = viewModelSmsCode.get()
                    }


                // read ViewDataBinding.safeUnbox(viewModel.getCodeLayoutVisibility().get())
                codeLayoutVisibility = ViewDataBinding.safeUnbox(codeLayoutVisibilityJavaLangObjectNull)
            }
            if (dirtyFlagsLocal and 0x340L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getBankCardNo()
                        bankCardNoGetViewModel = viewModel.bankCardNo
                    }
                updateRegistration(6, bankCardNoGetViewModel)


                if (bankCardNoGetViewModel != null) {
                    // read viewModel.getBankCardNo().get()
                    bankCardNoGet = bankCardNoGetViewModel.get()
                }
            }
            // viewModelGetMobile is reused here for smsCode. mobileGet was already copied out in
            // the 0x304 block above, so that block has to stay before this one.
            if (dirtyFlagsLocal and 0x380L != 0L) {


                    if (viewModel != null) {
                        // read viewModel.getSmsCode()
                        viewModelGetMobile = viewModel.smsCode
                    }
                updateRegistration(7, viewModelGetMobile)


                if (viewModelGetMobile != null) {
                    // read viewModel.getSmsCode().get()
                    smsCodeGet = viewModelGetMobile.get()
                }
            }
        }
        if (dirtyFlagsLocal and 0x304L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileView, mobileGet)
        }
        // Text watchers and click listeners are attached only on a full invalidation, not on each
        // field or viewModel change.
        if (dirtyFlagsLocal and 0x200L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileView, null, null, null, mobileViewandroidTextAttrChanged)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankCardView, null, null, null, bankCardViewandroidTextAttrChanged)
            this.toggleView.setOnClickListener(firstClickListener)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, inputEditTextandroidTextAttrChanged)
            this.submitView.setOnClickListener(secondClickListener)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameView, null, null, null, userNameViewandroidTextAttrChanged)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sendCodeView, null, null, null, sendCodeViewandroidTextAttrChanged)
        }
        if (dirtyFlagsLocal and 0x340L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankCardView, bankCardNoGet)
        }
        if (dirtyFlagsLocal and 0x380L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, smsCodeGet)
        }
        if (dirtyFlagsLocal and 0x302L != 0L) {

            // safeUnbox turns a null Integer into 0, which is View.VISIBLE. So both images show
            // when the viewModel or the field value is null.
            this.leftImage.setVisibility(viewModelPanelVisibilityJavaLangObjectNull)
        }
        if (dirtyFlagsLocal and 0x320L != 0L) {

            this.rightImage.setVisibility(codeLayoutVisibility)
        }
        if (dirtyFlagsLocal and 0x310L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, userNameViewModelSendCodeText)
        }
        if (dirtyFlagsLocal and 0x301L != 0L) {

            this.sendCodeView.setEnabled(viewModelGetCodeEnabledviewModelGetCodeEnabledGetJavaLangObjectNull)
        }
        if (dirtyFlagsLocal and 0x308L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeView, mobileSendCodeText)
        }
    }
    /**
     * This copies mobileView text into viewModel.mobile. That field change then rebinds
     * mobileView, and TextViewBindingAdapter.setText leaves the view alone when the text is equal,
     * so the round trip does not loop.
     */
    val mobileViewandroidTextAttrChanged = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.getMobile().get()
            //         is viewModel.getMobile().set((java.lang.String) callbackArg_0)
            val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileView)
            // localize variables for thread safety
            // viewModel.getMobile()
            var viewModelGetMobile1: ObservableField<String>? = null
            // viewModel
            val viewModel = viewModel
            // With no viewModel, typed text is not stored anywhere.
            if (viewModel != null) {




                // read viewModel.getMobile()
                viewModelGetMobile1 = viewModel.mobile

                if (viewModelGetMobile1 != null) {
                    // read viewModel.getMobile().set((java.lang.String) callbackArg_0)
                    viewModelGetMobile1.set(callbackArg_0)
                }
            }
        }
    }
    val inputEditTextandroidTextAttrChanged = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.getSmsCode().get()
            //         is viewModel.getSmsCode().set((java.lang.String) callbackArg_0)
            val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText)
            // localize variables for thread safety
            // viewModel
            val viewModel = viewModel
            // viewModel.getSmsCode()
            var viewModelGetMobile1: ObservableField<String>? = null
            if (viewModel != null) {




                // read viewModel.getSmsCode()
                viewModelGetMobile1 = viewModel.smsCode

                if (viewModelGetMobile1 != null) {
                    // read viewModel.getSmsCode().set((java.lang.String) callbackArg_0)
                    viewModelGetMobile1.set(callbackArg_0)
                }
            }
        }
    }
    val userNameViewandroidTextAttrChanged = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.getUserName().get()
            //         is viewModel.getUserName().set((java.lang.String) callbackArg_0)
            val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameView)
            // localize variables for thread safety
            // viewModel.getUserName()
            var viewModelGetMobile1: ObservableField<String>? = null
            // viewModel
            val viewModel = viewModel
            if (viewModel != null) {




                // read viewModel.getUserName()
                viewModelGetMobile1 = viewModel.userName

                if (viewModelGetMobile1 != null) {
                    // read viewModel.getUserName().set((java.lang.String) callbackArg_0)
                    viewModelGetMobile1.set(callbackArg_0)
                }
            }
        }
    }
    val bankCardViewandroidTextAttrChanged = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.getBankCardNo().get()
            //         is viewModel.getBankCardNo().set((java.lang.String) callbackArg_0)
            val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bankCardView)
            // localize variables for thread safety
            // viewModel.getBankCardNo()
            var viewModelGetMobile1: ObservableField<String>? = null
            // viewModel
            val viewModel = viewModel
            if (viewModel != null) {




                // read viewModel.getBankCardNo()
                viewModelGetMobile1 = viewModel.bankCardNo

                if (viewModelGetMobile1 != null) {
                    // read viewModel.getBankCardNo().set((java.lang.String) callbackArg_0)
                    viewModelGetMobile1.set(callbackArg_0)
                }
            }
        }
    }
    val sendCodeViewandroidTextAttrChanged = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.getSendCodeText().get()
            //         is viewModel.getSendCodeText().set((java.lang.String) callbackArg_0)
            val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sendCodeView)
            // localize variables for thread safety
            // viewModel
            val viewModel = viewModel
            // viewModel.getSendCodeText()
            var viewModelGetMobile1: ObservableField<String>? = null
            if (viewModel != null) {




                // read viewModel.getSendCodeText()
                viewModelGetMobile1 = viewModel.sendCodeText

                if (viewModelGetMobile1 != null) {
                    // read viewModel.getSendCodeText().set((java.lang.String) callbackArg_0)
                    viewModelGetMobile1.set(callbackArg_0)
                }
            }
        }
    }
    override fun handleViewClick(flag: Int, arg: View?) {
        if (flag == 1) {
            val viewModel = viewModel
            if (viewModel != null) {
                viewModel.togglePanel()
            }
        }
        else if (flag == 2) {
            val viewModel = viewModel
            if (viewModel != null) {
                // The checks run in order and stop at the first failure with a toast: agreement
                // panel, bankCardNo, mobile, userName, then the verification code.
                if (!viewModel.panelOpen) {
                    ToastUtil.show(MyApplication.getContext(), "请勾选同意协议内容", 0, 2)
                } else {

                    // Validation reads the view-model fields, not view text. Two-way binding keeps
                    // them in step with typing while a viewModel is set.
                    val bankCardNo = viewModel.bankCardNo.get()

                    val bankCardNoValid = if (bankCardNo == null || bankCardNo.isBlank()) {
                        // an empty message falls back to the default hint
                        val errorMessage = ""
                        if (errorMessage.isBlank()) ToastUtil.show(MyApplication.getContext(), "请输入银行卡号", 0, 2) else ToastUtil.show(MyApplication.getContext(), errorMessage, 0, 2)
                        false
                    } else {
                        true
                    }
                    if (!bankCardNoValid) return

                    val mobileNum = viewModel.mobile.get()

                    val mobileNumValid = if (mobileNum == null || mobileNum.isBlank()) {
                        // This message is non-blank, so the fallback text on the next line is
                        // never shown.
                        val errorMessage = "请输入银行账户姓名"
                        if (errorMessage.isBlank()) ToastUtil.show(MyApplication.getContext(), "请输入姓名或单位名称", 0, 2) else ToastUtil.show(MyApplication.getContext(), errorMessage, 0, 2)
                        false
                    } else {
                        true
                    }
                    if (!mobileNumValid) return

                    val userName = viewModel.userName.get()

                    val userNameValid = if (userName == null || userName.isBlank()) {
                        val errorMessage = ""
                        if (errorMessage.isBlank()) ToastUtil.show(MyApplication.getContext(), "请输入手机号码", 0, 2) else ToastUtil.show(MyApplication.getContext(), errorMessage, 0, 2)
                        false
                    } else {
                        true
                    }
                    if (!userNameValid) return

                    // A false result stops submission here, and this method shows no toast for it.
                    FormValidator.validateVerifyCode(viewModel.smsCode.get()).let {
                        if (!it) return
                    }

                    // The confirm task runs in viewModelScope on viewModel.dispatchers.io. It ends
                    // with that scope and does not run on the click thread.
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io, block = { SignConfirmTask(viewModel).run() })
                }
            }
        }
    }
    /**
     * These are views with an id but no binding expression. Their values 10 to 12 are the flags
     * slots the constructor casts to the last three TextViews.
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
