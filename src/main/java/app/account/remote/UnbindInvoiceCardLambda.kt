/*
 * Defers removing a card from an invoice ticket through InvoiceService.submitInvoiceUnbind,
 * returning its ApiResult unchanged.
 */
package app.account.remote

import app.core.ApiResult
class UnbindInvoiceCardLambda(
    private val invoiceService: InvoiceService,
    private val ticketId: String,
    private val cardId: String,
) {
    /**
     * Both ids are Strings, so swapping ticketId and cardId still compiles.
     */
    suspend operator fun invoke(): ApiResult<*> =
        invoiceService.submitInvoiceUnbind(ticketId, cardId)
}
