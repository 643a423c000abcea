/*
 * Holds a plate number, colour and vehicle type and checks that vehicle through
 * IssueApplyRepository.checkVehicle each time invoke runs.
 */
package app.account.remote

import app.net.remote.IssueApplyRepository
/**
 * vehiclePlate becomes vehicleNum, and named arguments keep the two Int values from swapping.
 */
class VehicleCheckLambda(private val issueRepository: IssueApplyRepository, private val vehiclePlate: String, private val vehicleColor: Int, private val vehicleType: Int) {
    suspend fun invoke() = issueRepository.checkVehicle(vehicleNum = vehiclePlate, vehicleColor = vehicleColor, vehicleType = vehicleType)
}
