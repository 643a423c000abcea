/*
 * Captures the four ids that identify one invoice and fetches it from InvoiceService.getInvoice
 * each time invoke runs, returning the service's ApiResult unchanged.
 */
package app.account.remote

import app.core.ApiResult
class GetInvoiceLambda(
    private val invoiceService: InvoiceService,
    private val ticketId: String,
    private val applyId: String,
    private val tradeId: String,
    private val cardId: String,
) {
    /**
     * Four String ids are passed by position; keep the order ticketId, applyId, tradeId, cardId.
     */
    suspend operator fun invoke(): ApiResult<*> =
        invoiceService.getInvoice(
            ticketId, applyId, tradeId, cardId
        )
}
