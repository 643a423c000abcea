/*
 * Defers one page of a card's transaction records for a month and ticket, exposing
 * InvoiceService.queryTransRecords as a suspend () -> Any? with pageIndex and pageSize fixed.
 */
package app.account.remote

class TransRecordsLambda(private val repository: InvoiceService, private val cardId: String, private val month: String,
                               private val ticketId: String, private val pageIndex: Int, private val pageSize: Int) : suspend () -> Any? {

    /**
     * Each invoke repeats the same page query, so a new instance is needed per page.
     */
    override suspend operator fun invoke(): Any? {
        return repository.queryTransRecords(cardId, month, ticketId, pageIndex, pageSize)
    }
}
