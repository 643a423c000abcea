/*
 * Defers unbinding a user's card, identified by plate number and colour, through
 * CardRepository.unbindCard when invoked.
 */
package app.account.remote

class UnbindCardLambda(
    private val repository: CardRepository,
    private val srcUser: String,
    private val vehiclePlateNo: String,
    private val vehiclePlateColor: Int,
) {
    /**
     * Every call forwards the bound user, plate number and colour to unbindCard.
     */
    suspend operator fun invoke() = repository.unbindCard(srcUser, vehiclePlateNo, vehiclePlateColor)
}
