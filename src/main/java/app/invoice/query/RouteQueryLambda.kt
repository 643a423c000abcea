/*
 * Loads a card's invoices for one month in the route view and publishes the result through the
 * view model. It runs the loading hook on the configured dispatcher, reads the stored ticket id
 * and sends one repository request. It then returns to that dispatcher to report success, failure
 * or any other result.
 */
package app.invoice.query

import app.account.remote.RouteInvoicesLambda
import app.util2.SecurePrefs
import app.core.ApiResult
import kotlinx.coroutines.withContext

class RouteQueryLambda(
    private val viewModel: InvoiceViewModel,
    private val cardId: String,
    private val month: String
) {

    suspend operator fun invoke() {

        withContext(viewModel.config.dispatcher) {
            viewModel.stopLoading()
        }

        // When no ticket id is stored, the given default is used and the call does not fail.
        val ticketId = SecurePrefs.getString("TICKET_ID", "")

        val result = viewModel.repository.executeRequest(
            RouteInvoicesLambda(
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
                        code = "QUERY_BY_ROUTE_SUCCESS"
                    )
                    viewModel.toggleLoading(false)
                }

                is ApiResult.Failure -> {
                    viewModel.toggleLoading(false)
                    // Unlike the apply query, a failure passes the error's own code through
                    // instead of a fixed code, so the view model can branch on it.
                    viewModel.showState(
                        ok = false,
                        message = result.error.message,
                        code = result.error.errorCode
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
