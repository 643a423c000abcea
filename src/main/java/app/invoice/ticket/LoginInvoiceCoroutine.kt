/*
 * Logs in to the invoice platform with the phone number and SMS code held in the view model, then
 * reports the outcome. refresh runs on the main dispatcher first, the request runs outside the
 * main-dispatcher blocks, and the result is handled back on main. On success the returned data is
 * saved encrypted under TICKET_ID, where RelateTicketCoroutine later reads it as the ticket id.
 */
package app.invoice.ticket

import app.account.remote.InvoiceLoginLambda
import app.core.ApiResult
import common.util.ToastUtil
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

class LoginInvoiceCoroutine(private val viewModel: InvoiceViewModel) {
    suspend fun execute() {
        withContext(viewModel.dispatchers.main) {
            viewModel.refresh()
        }
        // Phone and code come from phone and smsCode. A null field becomes an empty
        // string and is still sent.
        val phone = viewModel.phone.get()?:""
        val code = viewModel.smsCode.get()?:""
        val result = viewModel.repository.executeRequest(InvoiceLoginLambda(viewModel.repository, phone, code)::invoke)
        withContext(viewModel.dispatchers.main) {
            when (result) {
                is ApiResult.Success -> {
                    viewModel.showState(
                        false, data = result.data,
                    resultCode = "LOGIN_INVOICE_SERVICE_SUCCESS"
                    )
                    // Only the toString form of data is stored, so later reads get text whatever
                    // type data has.
                    SecurePrefs.putEncryptedString("TICKET_ID", result.data.toString())
                    ToastUtil.show(MyApplication.appContext, "发票平台登录成功")
                }
                is ApiResult.Failure -> {
                    MyApplication.showToast(result.error.message)
                    viewModel.showState(false, result.error.message)
                    }
                else -> viewModel.showState(false, "todo")
            }
        }
    }
}
