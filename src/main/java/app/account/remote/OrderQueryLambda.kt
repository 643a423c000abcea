/*
 * Binds an IssueApplyRepository, an order number and a product id so that invoke() calls
 * selectProduct with them.
 */
package app.account.remote

import app.net.remote.IssueApplyRepository
class OrderQueryLambda(
    private val repo: IssueApplyRepository,
    private val orderNo: String,
    private val productId: Int
) {
    suspend operator fun invoke() = repo.selectProduct(orderNo, productId)
}
