/*
 * Captures one page's applied-invoice query and replays it to InvoiceService.queryApplyInvoices
 * each time invoke runs.
 */
package app.account.remote

/**
 * Page values are not checked.
 */
class ApplyInvoicesLambda(private val service: InvoiceService, private val cardId:String, private val month: String, private val ticketId: String, private val pageIndex: Int, private val pageSize: Int) {
    suspend fun invoke() = service.queryApplyInvoices(cardId, month, ticketId, pageIndex, pageSize)
}
