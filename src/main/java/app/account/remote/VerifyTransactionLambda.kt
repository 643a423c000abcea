package app.account.remote

import app.net.remote.IssueApplyRepository as IssueRepository2
/**
 * Suspend wrapper that delegates to [IssueRepository2.confirmIssueUserSign] with
 * the captured (transNo, verificationCode).
 */
class VerifyTransactionLambda(
    private val issueRepository: IssueRepository2,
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
