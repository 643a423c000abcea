/*
 * Wraps a fuller account-opening request than AccountOpenBasicLambda. It takes the same ten
 * leading fields plus department, agent name, agent id type and number, and certPic. Calling the
 * instance passes all seventeen values by position to submitIssueDetail and returns its ApiResult
 * unchanged.
 */
package app.account.remote

import app.core.ApiResult
import app.net.remote.IssueApplyRepository
class AccountOpenLambda(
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
    private val department: String,
    private val agentName: String,
    private val agentIdType: Int,
    private val agentIdNum: String,
    private val certPic: String,
    private val agentFrontPic: String,
    private val agentBackPic: String,
) {
    /**
     * The five extra fields sit between emailAddress and the two agent pictures. Adjacent Strings
     * would still compile if swapped, so keep this order.
     */
    suspend operator fun invoke(): ApiResult<*> =
        issueRepository.submitIssueDetail(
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
            department,
            agentName,
            agentIdType,
            agentIdNum,
            certPic,
            agentFrontPic,
            agentBackPic
        )
}
