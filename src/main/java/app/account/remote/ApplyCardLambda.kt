package app.account.remote

class ApplyCardLambda(
    private val invoiceService: InvoiceService,
    private val applyId: String,
    private val cardId: String,
) {
    /**
     * Returns a single RemoteKeyValue with no wrapper; applyId goes before cardId.
     */
    suspend operator fun invoke(): ApiResult<RemoteKeyValue> =
        invoiceService.queryInvoiceDownload(applyId, cardId)
}
