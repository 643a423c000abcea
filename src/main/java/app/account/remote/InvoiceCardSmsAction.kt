/*
 * Defers the invoice-card SMS request for one ticket, card and phone number until the object is
 * invoked.
 */
package app.account.remote

class InvoiceCardSmsAction(
    private val cardRepository: CardRepository,
    private val ticketId: String,
    private val cardId: String,
    private val tel: String
) {
    /**
     * Passes ticketId, cardId and tel to sendInvoiceCardMessage in that order.
     */
    suspend operator fun invoke() = cardRepository.sendInvoiceCardMessage(ticketId, cardId, tel)
}
