package app.account.remote

class BindCardAction(
    private val cardRepository: CardRepository,
    private val ticketId: String,
    private val cardId: String,
    private val tel: String
) {
    /**
     * Passes ticketId, cardId and tel to resetPin in that order.
     */
    suspend operator fun invoke() = cardRepository.resetPin(ticketId, cardId, tel)
}
