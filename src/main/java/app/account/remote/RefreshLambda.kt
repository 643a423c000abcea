package app.account.remote

import app.net.remote.IssueApplyRepository
/**
 * Suspend wrapper that takes no arguments and delegates to
 * [IssueApplyRepository.fetchProductList].
 */
class RefreshLambda(
    private val issueRepository: IssueApplyRepository,
) {
    /**
     * Called as instance(); each call fetches the list again and keeps no result.
     */
    @Suppress("unused")
    suspend operator fun invoke() =
        issueRepository.fetchProductList()
}
