package app.account.remote

import app.net.remote.IssueApplyRepository as IssueRepository2
/**
 * Suspend wrapper that takes no arguments and delegates to
 * [IssueRepository2.queryUserAddress].
 */
class ReloadLambda(
    private val issueRepository: IssueRepository2,
) {
    /**
     * Called as instance(); each call queries the repository again and keeps no result.
     */
    @Suppress("unused")
    suspend operator fun invoke() =
        issueRepository.queryUserAddress()
}
