package app.account.remote

class TicketTitleLambda(
    private val invoiceService: InvoiceService,
    private val ticketId: String,
    private val titleId: String,
) {
    /**
     * Returns a wrapped list of RemoteKeyValue rather than a WrappedRemoteBasic.
     */
    suspend operator fun invoke(): ApiResult<WrappedList<RemoteKeyValue>> =
        invoiceService.submitInvoiceAction(ticketId, titleId)
}
