/*
 * Captures one page of a card's monthly route-invoice query and passes it to
 * InvoiceService.queryRouteInvoices each time invoke runs.
 */
package app.account.remote

/**
 * Same arguments as ApplyInvoicesLambda, sent to queryRouteInvoices instead of queryApplyInvoices.
 */
class RouteInvoicesLambda(private val service: InvoiceService, private val cardId:String, private val month: String, private val ticketId: String, private val pageIndex: Int, private val pageSize: Int) {
    suspend fun invoke() = service.queryRouteInvoices(cardId, month, ticketId, pageIndex, pageSize)
}
