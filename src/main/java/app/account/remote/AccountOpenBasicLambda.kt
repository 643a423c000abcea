/*
 * Wraps one basic account-opening request. The constructor holds the repository and twelve request
 * fields, and calling the instance forwards them in the same order to submitIssueBrief and returns
 * its ApiResult unchanged.
 */
package app.account.remote

import app.core.ApiResult
import app.net.remote.IssueApplyRepository
class AccountOpenBasicLambda(
    private val issueRepository: IssueApplyRepository,
    private val orderNo: String,
    private val accountType: Int,
    private val certifiType: Int,
    private val certifiNo: String,
    private val ownerType: Int,
    private val accountName: String,
    private val mobile: String,
    private val address: String,
    private val postCode: String,
    private val emailAddress: String,
    private val agentFrontPic: String,
    private val agentBackPic: String,
) {
    /**
     * Arguments go by position, and several Strings sit side by side, so swapping two still
     * compiles but sends values to the wrong parameters.
     */
    suspend operator fun invoke(): ApiResult<*> =
        issueRepository.submitIssueBrief(
            orderNo,
            accountType,
            certifiType,
            certifiNo,
            ownerType,
            accountName,
            mobile,
            address,
            postCode,
            emailAddress,
            agentFrontPic,
            agentBackPic
        )
}
