/*
 * Refreshes the card list tied to the stored ticket id and reports it to InvoiceViewModel as
 * events. execute suspends and must be called from a coroutine; getCardListByTicket runs on the
 * caller's dispatcher, while reload and every result branch run on the main dispatcher. A failure
 * is reported twice: once as an app-wide message and once as a posted event keyed by its error
 * code.
 */
package app.invoice.query

import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

class TicketRefreshFlow(private val viewModel: InvoiceViewModel) {

    // Reloads on the main dispatcher, queries by the stored ticket id, then posts the outcome back on the main dispatcher.
    suspend fun execute() {
        withContext(viewModel.config.mainDispatcher) { viewModel.reload() }
        // The ticket id is read fresh on each execute, so a newly stored value takes effect on the
        // next refresh.
        val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
        val result = viewModel.repository.getCardListByTicket(ticketId)
        withContext(viewModel.config.mainDispatcher) {
            // Success posts the returned data under the UPDATE_INVOICE_ETC_LIST type.
            when (result) {
                is ApiResult.Success -> {
                    viewModel.postEvent(
                        isReload = false,
                        data = result.data,
                        type = "UPDATE_INVOICE_ETC_LIST"
                    )
                    InvoiceViewModel.toggleLoading(viewModel, true)
                }
                is ApiResult.Failure -> {
                    InvoiceViewModel.toggleLoading(viewModel, false)
                    MyApplication.showMessage(result.error.message)
                    viewModel.postEvent(
                        isReload = false,
                        message = result.error.message,
                        type = result.error.errorCode
                    )
                }
                else -> {
                    InvoiceViewModel.toggleLoading(viewModel, false)
                    viewModel.postEvent(isReload = false, message = "todo")
                }
            }
        }
    }
}
