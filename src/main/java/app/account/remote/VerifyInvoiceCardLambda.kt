/*
 * Defers verifying a card against an invoice ticket through CardRepository.verifyInvoiceCard,
 * returning its ApiResult unchanged on each invoke.
 */
package app.account.remote

import app.core.ApiResult

class VerifyInvoiceCardLambda(
    private val repository: CardRepository,
    private val ticketId: String,
    private val cardId: String
) {
    /**
     * Both ids are Strings passed by position, so ticketId must stay ahead of cardId.
     */
    suspend operator fun invoke(): ApiResult<*> {
        return repository.verifyInvoiceCard(
            ticketId,
            cardId
        )
    }
}
