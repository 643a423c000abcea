/*
 * Requests a verification SMS through InvoiceCardSmsAction for the stored ticket, the current card
 * number and the phone, then updates the view model on the main dispatcher. A blank phone aborts
 * early, loading is shown first, and a failure or any other result ends the countdown through
 * onFinish.
 */
package app.bindcard

import app.account.remote.InvoiceCardSmsAction
import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import common.util.ToastUtil
import kotlinx.coroutines.withContext

class TicketSmsSender(
    private val viewModel: EtcInfoViewModel,
    private val countDownTimer: EtcInfoViewModel.CodeCountDownTimer
) {
    suspend fun send() {
        val phone = viewModel.phoneNumber.get()
        if (phone.isNullOrBlank()) return

        withContext(viewModel.appConfig.mainDispatcher) { viewModel.showLoading() }

        val repo = viewModel.cardRepository
        // The ticket id is read from encrypted storage under TICKET_ID, and a missing card number
        // or phone falls back to the default.
        val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
        val cardId = viewModel.cardNo.get() ?: ""
        val tel = viewModel.phoneNumber.get() ?: ""
        // The action's invoke is passed to executeRequest as a function reference.
        val result = repo.executeRequest(
            InvoiceCardSmsAction(repo, ticketId, cardId, tel)::invoke
        )

        withContext(viewModel.appConfig.mainDispatcher) {
            when (result) {
                is ApiResult.Success -> {
                    // A null success payload is shown as an empty string.
                    viewModel.showState(false, content = result.data ?: "")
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
