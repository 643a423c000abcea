/*
 * Runs one consumption invoice request for a card, month and title. It clears the view model's
 * state on the IO dispatcher, sends the request through the repository, then maps the result to a
 * loading flag and a shown state. The caller must run it inside a coroutine.
 */
package app.etc.invoice

import app.account.remote.ConsumeInvoiceLambda
import app.core.ApiResult
import app.util2.SecurePrefs
import kotlinx.coroutines.withContext

class ConsumeInvoiceCoroutine(
        private val viewModel: InvoiceEtcViewModel,
        private val cardId: String,
        private val month: String,
        private val titleId: String,
        private val infos: String
    ) {
    /**
     * Clears the state, submits the consumption invoice request and reports the result.
     */
    suspend fun run() {
        // withContext suspends until clearState returns, so the request starts only after the
        // state is cleared.
        withContext(viewModel.dispatchers.io) {
            viewModel.clearState()
        }
        // A missing invoice mail is sent as "". TICKET_ID comes from encrypted preferences
        // and defaults to "".
        val result = viewModel.repository.executeRequest(
            ConsumeInvoiceLambda(
                viewModel.repository,
                cardId,
                viewModel.invoiceMail.get() ?: "",
                month,
                titleId,
                infos,
                SecurePrefs.getDecryptedString("TICKET_ID", "")
            )::invoke
        )
        withContext(viewModel.dispatchers.io) {
            // Success shows the returned data under a fixed tag, and Failure shows the error
            // message tagged with its error code; every branch turns loading off.
            when (result) {
                is ApiResult.Success -> {
                    viewModel.showState(false, content = result.data, tag = "APPLY_CONSUME_INVOICE_SUCCESS")
                    viewModel.setLoadingState(false)
                }
                is ApiResult.Failure -> {
                    viewModel.setLoadingState(false)
                    viewModel.showState(false, message = result.error.message, tag = result.error.errorCode)
                }
                else -> {
                    viewModel.setLoadingState(false)
                    viewModel.showState(false, message = "todo")
                }
            }
        }

    }

}
