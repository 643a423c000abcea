/*
 * Backs the registration screen. toggleAgreement flips the consent flag and swaps two visibility
 * values, and register validates the form in a fixed order before launching the request. The
 * request needs a stored versionNo, so a verification code must have been requested first. The
 * request runs on the default dispatcher, while loading and result state are updated on the main
 * dispatcher. Countdown drives the send-code label and its enabled flag.
 */
package app.ui.account

import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DispatcherProvider
import app.account.remote.AccountService
import app.account.remote.RegisterLambda
import app.core.ApiResult
import app.util2.FormValidator
import app.util2.SecurePrefs
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import common.util.ToastUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvvm.base.BaseViewModel as CoreViewModel

/**
 * 注册视图模型类
 */
class RegisterViewModel(val repository: AccountService, val dispatchers: DispatcherProvider) : CoreViewModel() {

    /**
     * Starts false, so register refuses until toggleAgreement has run an odd number of times.
     */
    var agreed: Boolean = false
    val phone: ObservableField<String> = ObservableField("")
    val password: ObservableField<String> = ObservableField("")
    val confirmPassword: ObservableField<String> = ObservableField("")
    val verifyCode: ObservableField<String> = ObservableField("")
    val codeEnabled:ObservableField<Boolean> = ObservableField(true)
    /**
     * The hint starts hidden and the other view visible; toggleAgreement always sets the two to
     * opposite values.
     */
    val agreementHintVisibility: ObservableField<Int> = ObservableField(View.GONE)
    val agreementVisibility: ObservableField<Int> = ObservableField(View.VISIBLE)

    val sendCodeText = ObservableField("获取验证码")
    val messages = MutableLiveData<String>()

    fun toggleAgreement(){
        agreed = if (agreed){
            agreementHintVisibility.set(View.GONE)
            agreementVisibility.set(View.VISIBLE)
            false
        }else{
            agreementHintVisibility.set(View.VISIBLE)
            agreementVisibility.set(View.GONE)
            true
        }
    }

    fun register(){
        // Checks stop at the first failure: agreement, non-blank phone, code, password pair, then
        // versionNo. The two FormValidator checks return without showing a toast in this method.
        if (!agreed) {
            ToastUtil.show(MyApplication.getContext(), "请阅读并同意《用户协议》");
            return
        }
        if (phone.get().isNullOrBlank()) {
            ToastUtil.show(MyApplication.getContext(), "请输入手机号码");
            return
        }
        if(!FormValidator.validateVerifyCode(verifyCode.get())){
            return
        }

        if(!FormValidator.validateNewPassword(password.get() ?: "", confirmPassword.get() ?: "", false)){
            return
        }
        val versionNo = SecurePrefs.getDecryptedString("versionNo", "")
        // A blank versionNo is taken to mean no verification code has been requested yet.
        if (versionNo.isBlank()) {
            ToastUtil.show(MyApplication.getContext(), "请先获取验证码");
            return
        }
        //注册
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            withContext(dispatchers.mainDispatcher) {
                increaseLoading()
            }

            // Sends the phone, the constant 1, the code, the stored versionNo and the
            // ToastUtil.md5 form of the password; null fields become empty strings.
            val result = repository.execute(RegisterLambda(repository, phone.get()?:"", 1, verifyCode.get()?:"", SecurePrefs.getDecryptedString("versionNo", ""), ToastUtil.md5(password.get()?:"")))

            withContext(dispatchers.mainDispatcher) {
                // Loading and Success both report type SUCCESS_REGISTER. Loading passes its
                // message as data and Success passes result.toString(). Only Success stores the
                // phone as TEL, which LoginViewModel later uses to prefill the account field.
                when(result){
                    is ApiResult.Loading ->{
                        updateState(isLoading = false, data = result.message, type = "SUCCESS_REGISTER")
                        ToastUtil.show(MyApplication.getContext(), "注册成功")
                    }
                    is ApiResult.Success -> {
                        updateState(isLoading = false, data = result.toString(), type = "SUCCESS_REGISTER")
                        ToastUtil.show(MyApplication.getContext(), "用户注册成功")
                        SecurePrefs.putEncryptedString("TEL", phone.get() ?: "")
                    }
                    is ApiResult.Failure -> {
                        updateState(isLoading = false, msg = result.error.message)
                        MyApplication.showToast(result.error.message)
                    }
                }
            }
        }

    }

    /**
     * Both arguments are in milliseconds. Each tick shows whole seconds left by integer division,
     * so 59400 ms left shows 59 seconds.
     */
    inner class Countdown(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            cancel()
            LogUtil.d("qrs", "onFInish")
            sendCodeText.set("重新获取")
            // Re-enables the send-code control once the countdown has run out.
            codeEnabled.set(true)
        }
        override fun onTick(millisUntilFinished: Long) {
            sendCodeText.set(StringBuilder("还剩")
                .append(millisUntilFinished / 1000)
                .append('秒').toString())
        }
    }
}
