/*
 * Sends the password-reset SMS code for the phone number held by the view model. The countdown
 * starts on the main dispatcher before the request, so the button is counting while the call runs.
 * On success the returned value is saved encrypted under "versionNo", passed to updateState and a
 * toast is shown. On failure or any other result the timer is finished and the button text
 * restored.
 */
package app.account.password

import app.account.remote.ResetPasswordSmsLambda
import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import common.ext.showToast
import kotlinx.coroutines.withContext

class SmsCodeSender(
    private val viewModel: ResetPasswordViewModel,
    private val countDownTimer: ResetPasswordViewModel.CodeTimerTask
) {

    suspend fun send() {
        val phoneNumber = viewModel.phone.get()
        if (phoneNumber.isNullOrBlank()) {
            // A null or blank phone number returns before the timer starts or any request is made.
            return
        }

        withContext(viewModel.dispatchers.main){
            countDownTimer.start()
        }

        // The phone number is read again here, and "?: \"\"" covers it becoming null after the
        // check above.
        // msg/register/send with no plate, colour 0 and types 2 (reset password).
        when (val result = viewModel.repository.executeRequest(
            ResetPasswordSmsLambda(viewModel.repository, viewModel.phone.get() ?: "", "", 0, 2)::invoke)) {
            is ApiResult.Success -> withContext(viewModel.dispatchers.main){
                val data = result.value as String?
                SecurePrefs.putEncryptedString("versionNo", data ?: "")

                viewModel.updateState(false,  data = result.value)
                MyApplication.getContext().showToast("验证码已发送,请查收")
            }
            is ApiResult.Failure -> withContext(viewModel.dispatchers.main) {
                // The countdown started above is ended here, and the label is reset to its idle
                // text.
                countDownTimer.onFinish()
                viewModel.codeButtonText.set("获取验证码")

                LogUtil.d("xyz send code", result.toString())
                viewModel.updateState(false, error = result.error.message)
                // The error message goes both into the view state and to the user.
                MyApplication.showMessage(result.error.message)
            }
            else -> withContext(viewModel.dispatchers.main) {

                countDownTimer.onFinish()
                viewModel.codeButtonText.set("获取验证码")
                LogUtil.d("xyz send code", result.toString())
            }
        }
    }

}
