/*
 * Checks a vehicle by plate, colour and type through the view model's repository. It shows loading
 * first on the main dispatcher. It then posts the result tagged VEHICLE_CHECK_T or
 * VEHICLE_CHECK_F, so observers can tell it apart from other posted states.
 */
package app.vehicle.action

import app.account.remote.VehicleCheckLambda
import app.core.ApiResult
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

class VehicleCheckCoroutine(
    private val vm: VehicleViewModel,
    private val vehiclePlate: String,
    private val vehicleColor: Int,
    private val vehicleType: Int) {

    suspend fun run() {
        withContext(vm.dispatchers.main) { vm.showLoading() }
        val vehicleQuery = VehicleCheckLambda(vm.repository, vehiclePlate, vehicleColor, vehicleType)
        // The request runs in the coroutine context of the caller of run(); only the UI steps
        // switch to main.
        val response = vm.repository.executeRequest(vehicleQuery::invoke)
        withContext(vm.dispatchers.main) {
            // Results other than Success or Failure post their toString() as an error, without a
            // tag.
            when (response) {
                is ApiResult.Success -> {
                    vm.postState(
                        showLoading = false,
                        data = response.data, tag = "VEHICLE_CHECK_T")
                }
                is ApiResult.Failure -> {
                    MyApplication.showToast(response.error.message)
                    vm.postState(
                        showLoading = false,
                        errorMessage = response.error.message,
                        tag = "VEHICLE_CHECK_F")
                }
                else -> vm.postState(showLoading = false, errorMessage = response.toString())
            }
        }
    }
}
