package app.account.remote

/**
 * Suspend wrapper that delegates to [InvoiceService.applyConsumeInvoice] with
 * the captured (cardId, invoiceMail, month, titleId, infos, ticketId).
 */
class ConsumeInvoiceLambda(
    private val invoiceService: InvoiceService,
    private val cardId: String,
    private val invoiceMail: String,
    private val month: String,
    private val titleId: String,
    private val infos: String,
    private val ticketId: String,
) {
    /**
     * Order must match applyConsumeInvoice's parameters. All six are Strings, so a swapped pair
     * still compiles. Values are fixed at construction.
     */
    @Suppress("unused")
    suspend operator fun invoke() =
        invoiceService.applyConsumeInvoice(
            cardId,
            invoiceMail,
            month,
            titleId,
            infos,
            ticketId,
        )
}
