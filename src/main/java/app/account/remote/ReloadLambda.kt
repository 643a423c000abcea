package app.account.remote

import app.net.remote.IssueApplyRepository
/**
 * Suspend wrapper that takes no arguments and delegates to
 * [IssueApplyRepository.queryUserAddress].
 */
class ReloadLambda(
    private val issueRepository: IssueApplyRepository,
) {
    /**
     * Called as instance(); each call queries the repository again and keeps no result.
     */
    @Suppress("unused")
    suspend operator fun invoke() =
        issueRepository.queryUserAddress()
}
