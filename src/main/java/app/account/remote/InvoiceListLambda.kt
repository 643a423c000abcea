/*
 * Defers fetching the invoice list for one ticket through InvoiceService.queryInvoiceList.
 */
package app.account.remote

/**
 * Captures ticketId now; every invoke sends queryInvoiceList again with that same value.
 */
class InvoiceListLambda(private val service: InvoiceService, private val ticketId: String) {
    suspend fun invoke() = service.queryInvoiceList(ticketId)
}
