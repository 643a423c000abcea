package app.account.remote

import app.core.ApiResult
import app.net.remote.IssueApplyRepository
class BankCardSignLambda(
    private val issueRepository: IssueApplyRepository,
    private val bankCardNo: String,
    private val bankCardType: Int,
    private val certifiNo: String,
    private val certifiType: Int,
    private val phoneNo: String,
    private val accountName: String,
    private val signType: Int,
    private val channelType: String,
) {
    /**
     * Here certifiNo comes before certifiType, the reverse of UserCheckLambda. The String and
     * Int parameters alternate, so keep this exact order.
     */
    suspend operator fun invoke(): ApiResult<*> =
        issueRepository.signIssueUser(
            bankCardNo,
            bankCardType,
            certifiNo,
            certifiType,
            phoneNo,
            accountName,
            signType,
            channelType
        )
}
