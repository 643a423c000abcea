package app.account.remote

import app.net.remote.IssueApplyRepository as IssueRepository2
/**
 * Suspend wrapper that takes no arguments and delegates to
 * [IssueRepository2.fetchProductList].
 */
class RefreshLambda(
    private val issueRepository: IssueRepository2,
) {
    /**
     * Called as instance(); each call fetches the list again and keeps no result.
     */
    @Suppress("unused")
    suspend operator fun invoke() =
        issueRepository.fetchProductList()
}
