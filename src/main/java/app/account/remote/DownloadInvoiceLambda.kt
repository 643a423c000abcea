/*
 * Defers an invoice download for one application and card, forwarding both ids to
 * InvoiceService.downloadInvoice on each invoke.
 */
package app.account.remote

import app.core.ApiResult
class DownloadInvoiceLambda(
    private val invoiceService: InvoiceService,
    private val applyId: String,
    private val cardId: String,
) {
    /**
     * applyId goes before cardId.
     */
    suspend operator fun invoke(): ApiResult<*> =
        invoiceService.downloadInvoice(applyId, cardId)
}
