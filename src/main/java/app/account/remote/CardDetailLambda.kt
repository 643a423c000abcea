/*
 * Wraps a card-detail lookup for one user and plate so it runs later through invoke, returning
 * CardRepository's ApiResult with its type left open.
 */
package app.account.remote

import app.core.ApiResult

class CardDetailLambda(
    private val repository: CardRepository,
    private val srcUser: String,
    private val vehiclePlateNo: String,
    private val vehiclePlateColor: Int,
) {
    /**
     * vehiclePlateColor is passed through unchanged as an Int; each invoke repeats the same
     * lookup.
     */
    suspend operator fun invoke(): ApiResult<*> {
        return repository.loadCardDetail(
            srcUser,
            vehiclePlateNo,
            vehiclePlateColor
        )
    }
}
