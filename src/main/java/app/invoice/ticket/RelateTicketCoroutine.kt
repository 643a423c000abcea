/*
 * Links an invoice title to the ticket saved at login by sending the stored TICKET_ID with titleId
 * and infos through submitInvoiceRequest. refresh runs on main, the request runs between the two
 * main-dispatcher blocks, and the result reaches the view model on main.
 */
package app.invoice.ticket

import app.core.ApiResult
import common.util.ToastUtil
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

class RelateTicketCoroutine(private val viewModel: InvoiceViewModel, private val titleId: String, private val infos: String) {
    suspend fun execute() {
        withContext(viewModel.dispatchers.main) {
            viewModel.refresh()
        }
        val result = viewModel.repository.submitInvoiceRequest(
            SecurePrefs.getDecryptedString("TICKET_ID", ""),
            titleId, infos)
        withContext(viewModel.dispatchers.main) {
            when (result) {
                is ApiResult.Success -> {
                    viewModel.showState(
                        false, data = result.data,
                        resultCode = "CARDS_RELATE_SUCCESS"
                    )
                    ToastUtil.show(MyApplication.appContext, "关联发票抬头成功")
                }
                is ApiResult.Failure -> {
                    MyApplication.showToast(result.error.message)
                    // Unlike the login failure branch, this also passes the error code on as
                    // resultCode.
                    viewModel.showState(false, result.error.message, resultCode = result.error.errorCode)
                }
                else -> viewModel.showState(
                    false, "todo")
            }
        }
    }
}
