package app.account.remote

/**
 * srcUser is fixed at construction, so every invoke queries that user.
 */
class FetchUserInfoAction(private val issueRepository: IssueRepository, private val srcUser: String) {
    suspend operator fun invoke() = issueRepository.queryUser(srcUser)
}
