package app.account.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService

class VehicleRepository(
    private val api: ApiService,
) : ApiCaller() {
    suspend fun queryVehicle(tel: String, vehiclePlateNo: String, vehiclePlateColor: Int, types: Int): ApiResult<String> {
        // The request is sent before executeRequest runs, so that call receives the finished
        // response.
        val response = api.sendRegisterMessage(tel, vehiclePlateNo, vehiclePlateColor, types)
        // The trailing block adds no work, so executeRequest alone builds the result.
        return executeRequest(response) {

        }
    }

    suspend fun queryRecord(srcUser: String, destUser: Int, context: String, timestamp: String, timestampNo: String): ApiResult<String> {
        val response = api.registerUser(srcUser, destUser, context, timestamp, timestampNo)
        return executeRequest(response) {

        }
    }

    /**
     * Returns ApiResult<Any?>, unlike the String results above.
     */
    suspend fun queryOrder(srcUser: String, context: String, destUser: String): ApiResult<Any?> {
        val response = api.modifyPassword(srcUser, context, destUser)
        return executeRequest(response) {

        }
    }
}
