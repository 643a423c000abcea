package app.account.remote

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
