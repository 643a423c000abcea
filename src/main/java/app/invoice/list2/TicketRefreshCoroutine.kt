/*
 * Reloads the card list for the stored ticket id as a suspend extension on InvoiceCardViewModel.
 * refresh() and all UI updates run on the main dispatcher, while the fetch runs in the caller's
 * context. Success posts the list and shows the content, and any other result shows the loading
 * view and posts an error.
 */
package app.invoice.list2

import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

suspend fun InvoiceCardViewModel.refreshTicket() {
    withContext(dispatchers.mainDispatcher) {
        refresh()
    }
    val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
    val response = repository.getCardListByTicket(ticketId)
    withContext(dispatchers.mainDispatcher) {
        when (response) {
            is ApiResult.Success -> {
                postUiState(false, null, response.data, "UPDATE_INVOICE_ETC_LIST", null, null)
                InvoiceCardViewModel.updateVisibility(this@refreshTicket, true)
            }
            is ApiResult.Failure -> {
                InvoiceCardViewModel.updateVisibility(this@refreshTicket, false)
                MyApplication.showMessage(response.errorResponse.message)
                // On failure the errorCode is posted in the slot where success posts its string.
                postUiState(false, response.errorResponse.message, null, response.errorResponse.errorCode, null, null)
            }
            else -> {
                InvoiceCardViewModel.updateVisibility(this@refreshTicket, false)
                postUiState(false, "todo", null, null, null, null)
            }
        }
    }
}
