package app.account.remote

import app.core.ApiResult
import app.net.remote.IssueApplyRepository
/**
 * Six Strings are passed by position to updateAddress, so swapping any two still compiles but
 * sends fields to the wrong parameters.
 */
class AddressSubmitLambda(
    private val issueRepository: IssueApplyRepository,
    private val receiveName: String,
    private val receiveTel: String,
    private val addrProvince: String,
    private val addrCity: String,
    private val addrArea: String,
    private val detailAddr: String,
) {
    suspend operator fun invoke(): ApiResult<*> =
        issueRepository.updateAddress(
            receiveName,
            receiveTel,
            addrProvince,
            addrCity,
            addrArea,
            detailAddr
        )
}
