/*
 * Drives two password flows for a form bound through observable fields: resetting a forgotten
 * password with a verification code, and changing a known password. submit checks the phone, code
 * and new password, and also needs a stored versionNo showing that a code was requested, before it
 * starts any work. Both flows switch to main to call refreshPage. They then pass an action's
 * invoke to repository.executeRequest on the default dispatcher and return to main to report the
 * outcome through updateState plus a toast or error. CodeTimerTask writes the shared button text
 * and enabled fields while a countdown runs.
 */
package app.account.password

import android.os.CountDownTimer
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.remote.ChangePasswordAction
import app.account.remote.ResetPasswordLambda
import app.account.remote.PasswordRepository
import mvvm.base.BaseViewModel
import common.util.ToastUtil
import app.core.ApiResult
import app.core.DispatcherProvider
import app.util2.FormValidator
import app.util2.SecurePrefs
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 重置密码 ViewModel
 */
class ResetPasswordViewModel(
    val repository: PasswordRepository,
    val dispatchers: DispatcherProvider
) : BaseViewModel() {

    // 视图绑定的属性
    val phone = ObservableField<String>(SecurePrefs.getDecryptedString("TEL", ""))  // 从 SecurePrefs 读取手机号
    val password = ObservableField<String>("")
    val currentPassword = ObservableField<String>("")
    val confirmPassword = ObservableField<String>("")
    val verifyCode = ObservableField<String>("")
    /**
     * Starts true, and in this class only CodeTimerTask.onFinish sets it, back to true.
     */
    val codeButtonEnabled = ObservableField<Boolean>(true)

    // 验证码按钮文本
    val codeButtonText = ObservableField<String>("获取验证码")

    // 提示消息
    val message = MutableLiveData<String>()

    /**
     * 提交重置密码请求：校验表单后走忘记密码流程（messageState = 2）。
     */
    fun submit() {
        // 1. 验证手机号
        val phoneValue = phone.get()
        if (phoneValue.isNullOrBlank()) {
            ToastUtil.showToast(MyApplication.getContext(), "请输入手机号码")
            return
        }

        // 2. 验证验证码
        val verifyCodeValue = verifyCode.get()
        // On failure submit returns without a toast of its own, so any user feedback must come
        // from FormValidator.
        if (!FormValidator.validateVerifyCode(verifyCodeValue)) {
            return
        }

        // 3. 验证密码
        val passwordValue = password.get() ?: ""
        val confirmPasswordValue = confirmPassword.get() ?: ""
        // Fixed to false because this path is the forgotten-password flow, not a change of a known
        // password.
        val isChangePwd = false

        if (!FormValidator.validateNewPassword(passwordValue, confirmPasswordValue, isChangePwd)) {
            return
        }

        // 4. 检查验证码是否已获取
        val versionNo = SecurePrefs.getDecryptedString("versionNo", "")
        // A blank versionNo means no code has been requested yet, so the request is not sent.
        if (versionNo.isBlank()) {
            ToastUtil.showToast(MyApplication.getContext(), "请先获取验证码")
            return
        }

        // 5. 调用密码重置接口
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            // refreshPage runs on the main dispatcher before the network call starts.
            withContext(dispatchers.mainDispatcher) { refreshPage() }

            // The fields are read again inside the coroutine, so the request uses the values
            // present when it runs.
            val phoneStr = phone.get() ?: ""
            val verifyCodeStr = verifyCode.get() ?: ""
            val versionNoReal = SecurePrefs.getDecryptedString("versionNo", "")
            // The password is passed through ToastUtil.md5 first, and only that result goes into
            // the request.
            val passwordMd5 = ToastUtil.md5(password.get() ?: "")

            // types = 2 matches the messageState 2 that the KDoc gives for the forget-password
            // flow.
            val result = repository.executeRequest(
            ResetPasswordLambda(
                repository,
                phoneStr,
                types = 2,
                securityCode = verifyCodeStr,
                    versionNo = versionNoReal,
                    password = passwordMd5
                )::invoke
            )

            withContext(dispatchers.mainDispatcher) {
                if (result is ApiResult.Success) {
                    // Observers can tell this success apart by the eventCode string, and the
                    // message is the result's toString.
                    updateState(
                        isLoading = false,
                        message = result.toString(),
                        eventCode = "SUCESS_FORGET_PWD"
                    )
                    ToastUtil.showToast(MyApplication.getContext(), "用户密码重置成功")
                } else if (result is ApiResult.Failure) {
                    updateState(isLoading = false, errorMessage = result.exception.message)
                    MyApplication.showError(result.exception.message)
                }
            }
        }
    }

    /**
     * 提交修改密码请求：在协程中调用修改密码接口，并提示结果。
     */
    fun submitChange() {
        // 调用更改密码接口
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            // Unlike submit, no form check runs before this request is built.
            withContext(dispatchers.mainDispatcher) { refreshPage() }

            val phoneStr = phone.get() ?: ""
            val currentPasswordMd5 = ToastUtil.md5(currentPassword.get() ?: "")
            val newPasswordMd5 = ToastUtil.md5(password.get() ?: "")

            val result = repository.executeRequest(
                ChangePasswordAction(
                    repository,
                    phoneStr,
                    currentPasswordMd5,
                    newPasswordMd5
                )::invoke
            )

            withContext(dispatchers.mainDispatcher) {
                // Any result other than Failure is reported as a successful change.
                when (result) {
                    is ApiResult.Success, is ApiResult.Loading -> {
                        updateState(
                            isLoading = false,
                            message = "密码修改成功"
                        )
                        ToastUtil.showToast(MyApplication.getContext(), "密码修改成功")
                    }
                    is ApiResult.Failure -> {
                        MyApplication.showError(result.exception.message)
                        updateState(isLoading = false, errorMessage = result.exception.message)
                    }
                }
            }
        }
    }

    /**
     * 验证码倒计时，结束后恢复按钮可用状态。
     */
    inner class CodeTimerTask(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59500 ms left shows 还剩59秒.
            codeButtonText.set("还剩${millisUntilFinished / 1000}秒")
        }

        override fun onFinish() {
            cancel()
            LogUtil.d("timer", "onFInish")
            // When the countdown ends, the button becomes usable again with retry text.
            codeButtonText.set("重新获取")
            codeButtonEnabled.set(true)
        }
    }

}
