/*
 * Captures the ticket and title ids of an invoice title and sends them to
 * InvoiceService.deleteInvoiceTitle on invoke.
 */
package app.account.remote

import app.core.ApiResult
class DeleteTitleLambda(
    private val invoiceService: InvoiceService,
    private val ticketId: String,
    private val titleId: String,
) {
    /**
     * Returns the service result unchanged.
     */
    suspend operator fun invoke(): ApiResult<*> =
        invoiceService.deleteInvoiceTitle(ticketId, titleId)
}
