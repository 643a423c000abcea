/*
 * Submits a vehicle registration built from the fields given to the constructor. It shows loading
 * on the main dispatcher and runs the request through the view model's repository. It then
 * publishes the outcome on the main dispatcher via postState. A success carries the response data
 * tagged vehicleAdd_T, and a failure carries its message tagged vehicleAdd_F.
 */
package app.vehicle.action

import app.account.remote.VehicleRegisterLambda
import app.core.ApiResult
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

class VehicleAddCoroutine(
    private val vm: VehicleViewModel,
    private val vehPlate: String,
    private val vehColor: Int,
    private val type: Int,
    private val ownerName: String,
    private val ownerIdType: Int,
    private val ownerIdNum: String,
    private val ownerTel: String,
    private val address: String,
    private val contact: String,
    private val vehicleType: String,
    private val vehicleModel: String,
    private val useCharacter: Int,
    private val vin: String,
    private val engineNum: String,
    private val registerDate: String,
    private val issueDate: String,
    private val fileNum: String,
    private val approvedCount: Int,
    private val totalMass: Int,
    private val maintenanceMass: Int,
    private val permittedWeight: Int,
    private val vehLength: Int,
    private val vehWidth: Int,
    private val vehHeight: Int,
    private val permittedTowWeight: Int,
    private val testRecord: String,
    private val wheelCount: Int,
    private val axleCount: Int,
    private val axleDistance: Int,
    private val axisType: Int,
    private val vehClass: Int,
    private val vehFeature: String,
    private val vehUserType: Int,
    private val vehCertFrontImg: String,
    private val vehCertBackImg: String
) {
    suspend fun run() {
        withContext(vm.dispatchers.main) { vm.showLoading() }
        // Arguments are positional, so their order must match VehicleRegisterLambda's parameters.
        // Many neighbours share the type Int or String, so a swapped pair would still compile.
        val vehicleAddLambda = VehicleRegisterLambda(
            vm.repository,vehPlate, vehColor, type, ownerName, ownerIdType, ownerIdNum, ownerTel, address,
            contact, vehicleType, vehicleModel, useCharacter, vin, engineNum, registerDate, issueDate,
            fileNum, approvedCount, totalMass, maintenanceMass, permittedWeight, vehLength, vehWidth,
            vehHeight, permittedTowWeight, testRecord, wheelCount, axleCount, axleDistance, axisType,
            vehClass, vehFeature, vehUserType, vehCertFrontImg, vehCertBackImg
        )
        // The request runs in the coroutine context of the caller of run(), not on main.
        // executeRequest receives the lambda's invoke as a function reference.
        val response = vm.repository.executeRequest(vehicleAddLambda::invoke)
        // All result handling, including the toast, runs back on the main dispatcher. Every branch
        // posts showLoading = false, which ends the loading shown at the start.
        withContext(vm.dispatchers.main) {
            // Any ApiResult other than Success or Failure posts its toString() as the error, with
            // no tag and no toast.
            when (response) {
                is ApiResult.Success -> {
                    vm.postState(
                        showLoading = false,
                        data = response.data, tag = "vehicleAdd_T"
                    )
                }
                is ApiResult.Failure -> {
                    // A failure is both toasted and posted, so observers see the same message the
                    // user does.
                    MyApplication.showToast(response.error.message)
                    vm.postState(
                        showLoading = false, errorMessage = response.error.message,
                        tag = "vehicleAdd_F"
                    )
                }
                else -> vm.postState(showLoading = false, errorMessage = response.toString())
            }
        }
    }
}
