package app.account.remote

import app.core.ApiResult
import app.net.remote.IssueApplyRepository
class VehicleColorLambda(
    private val issueRepository: IssueApplyRepository,
    private val certifiType: Int,
    private val certifiNo: String,
    private val vehiclePlate: String,
    private val vehicleColor: Int?,
) {
    /**
     * vehicleColor may be null and is passed to checkUser as is.
     */
    suspend operator fun invoke(): ApiResult<*> =
        issueRepository.checkUser(certifiType, certifiNo, vehiclePlate, vehicleColor)
}
