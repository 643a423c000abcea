package app.account.remote

import app.net.remote.IssueApplyRepository as IssueRepository2
/**
 * vehiclePlate becomes vehicleNum, and named arguments keep the two Int values from swapping.
 */
class VehicleQueryLambda2(private val issueRepository: IssueRepository2, private val vehiclePlate: String, private val vehicleColor: Int, private val vehicleType: Int) {
    suspend fun invoke() = issueRepository.checkVehicle(vehicleNum = vehiclePlate, vehicleColor = vehicleColor, vehicleType = vehicleType)
}
