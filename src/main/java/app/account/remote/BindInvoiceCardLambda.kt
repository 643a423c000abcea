/*
 * Defers binding a card to an invoice ticket; the three captured strings reach
 * CardRepository.bindInvoiceCard only when invoked.
 */
package app.account.remote

internal class BindInvoiceCardLambda(private val repository: CardRepository, private val ticketId: String,
                                  private val cardId: String, private val validCode: String) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        // Calls bindInvoiceCard with ticketId, cardId and validCode in that order.
        return repository.bindInvoiceCard(ticketId, cardId, validCode)
    }
}
