/*
 * Submits titleId and infos together with the stored ticket id, then reports the result to the
 * view model. run() follows the same order as the other jobs: refreshState on the view model's
 * dispatcher, submitInvoiceRequest from the caller's context, then updateState back on that
 * dispatcher.
 */
package app.invoice.list

import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

// 关联车牌 job
class RelateCardsJob(
    private val viewModel: InvoiceViewModel,
    private val titleId: String,
    private val infos: String
) {

    suspend fun run() {
        withContext(viewModel.dispatchers.dispatcher) {
            viewModel.refreshState()
        }
        val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
        // titleId and infos are passed on exactly as the constructor received them.
        when (val result = viewModel.repository.submitInvoiceRequest(ticketId, titleId, infos)) {
            is ApiResult.Success -> {
                withContext(viewModel.dispatchers.dispatcher) {
                    viewModel.updateState(false, data = result.data, tag = "CARDS_RELATE_SUCCESS")
                }
            }

            is ApiResult.Failure -> {
                withContext(viewModel.dispatchers.dispatcher) {
                    MyApplication.showToast(result.error.message)
                    // Unlike the fixed success tag, this tag is the error's own errorCode, so
                    // observers see a different tag for each error code.
                    viewModel.updateState(
                        false,
                        message = result.error.message,
                        tag = result.error.errorCode
                    )
                }
            }

            else -> {
                withContext(viewModel.dispatchers.dispatcher) {
                    viewModel.updateState(
                        false,
                        message = "todo"
                    )
                }
            }
        }
    }
}
