package app.account.remote

import app.core.ApiResult
import app.net.remote.IssueApplyRepository
/**
 * Takes the same address fields as AddressSubmitLambda plus a leading status, sent through
 * updateOrderStatus. The Strings are positional, so order matters.
 */
class AddressSubmitStatusLambda(
    private val issueRepository: IssueApplyRepository,
    private val status: Int,
    private val receiveName: String?,
    private val receiveTel: String?,
    private val addrProvince: String?,
    private val addrCity: String?,
    private val addrArea: String?,
    private val detailAddr: String?,
) {
    suspend operator fun invoke(): ApiResult<*> =
        issueRepository.updateOrderStatus(
            status,
            receiveName,
            receiveTel,
            addrProvince,
            addrCity,
            addrArea,
            detailAddr
        )
}
