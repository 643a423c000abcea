/*
 * Fetches one invoice by apply, trade and card id together with the ticket id read from
 * SecurePrefs, sending them through a GetInvoiceLambda run by repository.safeApiCall. execute
 * suspends and must be called from a coroutine; it switches to the main dispatcher only for reload
 * and for posting the outcome, so the request runs on the caller's dispatcher. Every outcome hides
 * the loading view and posts a non-reload event.
 */
package app.invoice.query

import app.account.remote.GetInvoiceLambda
import app.core.ApiResult
import app.util2.SecurePrefs
import kotlinx.coroutines.withContext

class InvoiceFetchFlow(
    private val viewModel: InvoiceViewModel,
    private val applyId: String,
    private val tradeId: String,
    private val cardId: String?
) {

    suspend fun execute() {
        withContext(viewModel.config.mainDispatcher) { viewModel.reload() }
        // safeApiCall gets the invoke reference, not its result, so it controls the call; a null
        // cardId is sent as an empty string.
        val result = viewModel.repository.safeApiCall(
            GetInvoiceLambda(
                viewModel.repository,
                SecurePrefs.getDecryptedString("TICKET_ID", ""),
                applyId,
                tradeId,
                cardId.orEmpty()
            )::invoke
        )
        withContext(viewModel.config.mainDispatcher) {
            // Success posts the data as INVOICE_GET_SUCCESS before hiding loading; Failure hides
            // loading first, then posts the error message with its errorCode as the event type.
            when (result) {
                is ApiResult.Success -> {
                    viewModel.postEvent(
                        isReload = false,
                        data = result.data,
                        type = "INVOICE_GET_SUCCESS"
                    )
                    InvoiceViewModel.toggleLoading(viewModel, false)
                }
                is ApiResult.Failure -> {
                    InvoiceViewModel.toggleLoading(viewModel, false)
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
