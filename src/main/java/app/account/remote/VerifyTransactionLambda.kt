package app.account.remote

import app.net.remote.IssueApplyRepository
/**
 * Suspend wrapper that delegates to [IssueApplyRepository.confirmIssueUserSign] with
 * the captured (transNo, verificationCode).
 */
class VerifyTransactionLambda(
    private val issueRepository: IssueApplyRepository,
    private val transNo: String,
    private val verificationCode: String,
) {
    /**
     * transNo comes before verificationCode. Both are Strings, so swapping them still compiles.
     */
    @Suppress("unused")
    suspend operator fun invoke() =
        issueRepository.confirmIssueUserSign(transNo, verificationCode)
}
