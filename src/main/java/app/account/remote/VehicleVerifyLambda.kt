/*
 * Defers a vehicle check through CardRepository.checkVehicle, which also takes srcUser, unlike
 * VehicleCheckLambda's IssueApplyRepository call.
 */
package app.account.remote

class VehicleVerifyLambda(
    private val repository: CardRepository,
    private val srcUser: String,
    private val vehiclePlateNo: String,
    private val vehiclePlateColor: Int,
    private val vehicleType: Int,
) {
    /**
     * Holds all four arguments so checkVehicle can run later through invoke.
     */
    suspend operator fun invoke() =
        repository.checkVehicle(srcUser, vehiclePlateNo, vehiclePlateColor, vehicleType)

}
