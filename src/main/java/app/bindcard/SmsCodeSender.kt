/*
 * Asks for a verification code tied to the view model's phone and plate, then reports the outcome
 * on the main dispatcher. A null or blank phone returns before loading is shown. On failure or any
 * other result, the countdown timer's onFinish is called directly, so the resend countdown ends
 * early.
 */
package app.bindcard

import app.account.remote.CardSmsLambda
import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import common.util.ToastUtil
import kotlinx.coroutines.withContext

/**
 * Sends a verification code through the register-message request with types fixed at 3.
 */
class SmsCodeSender(
    private val viewModel: EtcInfoViewModel,
    private val countDownTimer: EtcInfoViewModel.CodeCountDownTimer
) {
    suspend fun send() {
        val phone = viewModel.phoneNumber.get()
        if (phone.isNullOrBlank()) return

        withContext(viewModel.appConfig.mainDispatcher) { viewModel.showLoading() }

        val repo = viewModel.cardRepository
        // buildFullPlate and plateColor supply the vehicle details sent along with the phone
        // number.
        val result = repo.execute(
            CardSmsLambda(
                repo,
                viewModel.phoneNumber.get() ?: "",
                EtcInfoViewModel.buildFullPlate(viewModel),
                viewModel.plateColor,
                3
            )
        )

        withContext(viewModel.appConfig.mainDispatcher) {
            when (result) {
                is ApiResult.Success -> {
                    // On success, the returned data is written under the encrypted key versionNo,
                    // or the default if the data is null, before the content and toast are shown.
                    SecurePrefs.putEncryptedString("versionNo", (result.data as String?) ?: "")
                    viewModel.showState(false, content = result.data)
                    ToastUtil.show(MyApplication.context, "验证码已发送,请查收")
                }
                is ApiResult.Failure -> {
                    MyApplication.log(result.exception.message)
                    viewModel.showState(false, errorMessage = result.exception.message)
                    countDownTimer.onFinish()
                }
                else -> {
                    countDownTimer.onFinish()
                    LogUtil.d("xyz send code", result.toString())
                }
            }
        }
    }
}
