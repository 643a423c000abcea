/*
 * Loads a card's invoices for one month in the apply view and reports the outcome through the view
 * model. Each call runs the loading hook, reads the stored ticket id and sends one request through
 * the repository. It then switches to the configured dispatcher to publish the result and turn
 * loading off.
 */
package app.invoice.query

import app.account.remote.ApplyInvoicesLambda
import app.util2.SecurePrefs
import app.core.ApiResult
import kotlinx.coroutines.withContext

class ApplyQueryLambda(
    private val viewModel: InvoiceViewModel,
    private val cardId: String,
    private val month: String
) {

    suspend operator fun invoke() {

        // Runs on the view model's dispatcher before any request work starts.
        withContext(viewModel.config.dispatcher) {
            viewModel.stopLoading()
        }

        val ticketId = SecurePrefs.getString("TICKET_ID", "")

        // Asks for page 1 with a page size of 999, so one request returns up to 999 rows and
        // nothing pages further.
        val result = viewModel.repository.executeRequest(
            ApplyInvoicesLambda(
                service = viewModel.repository,
                cardId = cardId,
                month = month,
                ticketId = ticketId,
                pageIndex = 1,
                pageSize = 999
            )::invoke
        )

        withContext(viewModel.config.dispatcher) {
            when (result) {
                is ApiResult.Success -> {
                    viewModel.showState(
                        ok = false,
                        data = result.value,
                        code = "QUERY_BY_APPLY_SUCCESS"
                    )
                    viewModel.toggleLoading(false)
                }

                is ApiResult.Failure -> {
                    viewModel.toggleLoading(false)
                    viewModel.showState(
                        ok = false,
                        message = result.error.message,
                        code = "QUERY_BY_APPLY_F"
                    )
                }

                else -> {
                    viewModel.toggleLoading(false)
                    viewModel.showState(
                        ok = false,
                        message = "todo"
                    )
                }
            }
        }
    }
}
