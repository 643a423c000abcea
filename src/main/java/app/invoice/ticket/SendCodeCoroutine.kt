/*
 * Requests an SMS verification code for the number in phone and updates the view model and
 * countdown timer with the outcome. refresh runs on main, the request runs outside the
 * main-dispatcher blocks, and the result is handled on main. Success reports through
 * smsResultCode, while failure and any other result end the countdown through onFinish.
 */
package app.invoice.ticket

import app.account.remote.InvoiceSmsLambda
import app.core.ApiResult
import common.util.ToastUtil
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

class SendCodeCoroutine(val viewModel: InvoiceViewModel, val countDownTimer: InvoiceViewModel.CountdownTimer) {
    suspend fun execute() {
        withContext(viewModel.dispatchers.main) {
            viewModel.refresh()
        }

        // phone also supplies the number for LoginInvoiceCoroutine, so the code goes to the
        // same number used at login.
        val phone = viewModel.phone.get()?:""

        val result = viewModel.repository.executeRequest(
            InvoiceSmsLambda(viewModel.repository, phone)::invoke)

        withContext(viewModel.dispatchers.main) {
            when (result) {
                is ApiResult.Success -> {
                    viewModel.showState(false, data = result.data,
                        smsResultCode = "SUCCESS_SEND_SMS")
                    ToastUtil.show(MyApplication.appContext, "验证码发送成功")
                }
                is ApiResult.Failure -> {
                    // onFinish is called directly here, so the timer's finish handling runs at
                    // once instead of when the countdown ends.
                    countDownTimer.onFinish()
                    LogUtil.d("dev send code", result.toString())
                    viewModel.showState(false, result.error.message, smsResultCode = result.error.errorCode)
                    MyApplication.showToast(result.error.message)
                    // For ERR_USER_EXIST the button also gets retry text and is re-enabled, and
                    // the timer is cancelled, after onFinish has already run above.
                    if (result.error.errorCode == "ERR_USER_EXIST") {
                        viewModel.codeButtonText.set("重新获取")
                        viewModel.codeButtonEnabled.set(true)
                        countDownTimer.cancel()
                    }
                }
                else -> {
                    countDownTimer.onFinish()
                    LogUtil.d("dev send code", result.toString())
                }
            }
        }
    }
}
