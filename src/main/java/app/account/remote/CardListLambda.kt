/*
 * Binds a BillRepository and user so invoke() runs queryCardList later.
 */
package app.account.remote

class CardListLambda(
    private val bill: BillRepository,
    private val srcUser: String
) {
    suspend operator fun invoke() = bill.queryCardList(srcUser)
}
