/*
 * Refreshes the invoice card list for the ticket ID read from SecurePrefs, using the view model's
 * repository, dispatchers and state methods. It calls reload on the main dispatcher and runs the
 * fetch in the caller's context. It then switches back to main to post the result and clear the
 * loading state.
 */
package app.etc.invoice

import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

class InvoiceEtcRefresh(private val viewModel: InvoiceEtcViewModel) {

    suspend fun refresh() {
        withContext(viewModel.dispatchers.mainDispatcher) {
            viewModel.reload()
        }
        when (val result: ApiResult<Any> = viewModel.repository.getCardListByTicket(SecurePrefs.getDecryptedString("TICKET_ID", ""))) {
            is ApiResult.Success -> withContext(viewModel.dispatchers.mainDispatcher) {
                viewModel.postState(false, data = result.data, type = "UPDATE_INVOICE_ETC_LIST")
                viewModel.setLoadingState(false)
            }

            is ApiResult.Failure -> withContext(viewModel.dispatchers.mainDispatcher) {
                viewModel.setLoadingState(false)
                MyApplication.showToast(result.error.message)
                // On failure the server error code becomes the posted state type, so observers
                // branch on that code rather than a fixed name.
                viewModel.postState(false, result.error.message, type = result.error.errorCode)
            }

            else -> withContext(viewModel.dispatchers.mainDispatcher) {
                viewModel.setLoadingState(false)
                viewModel.postState(false, "todo")
            }
        }
    }

}
