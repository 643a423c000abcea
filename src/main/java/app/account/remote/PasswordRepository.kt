/*
 * Sends account SMS, registration and password-change requests through ApiService, turning each
 * response into an ApiResult with ApiCaller.executeRequest. Each method awaits its API call before
 * converting the response, and nothing is kept between calls.
 */
package app.account.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService

class PasswordRepository(
    private val api: ApiService,
) : ApiCaller() {
    suspend fun sendRegisterMessage(tel: String, vehiclePlateNo: String, vehiclePlateColor: Int, types: Int): ApiResult<String> {
        // The request is sent before executeRequest runs, so that call receives the finished
        // response.
        val response = api.sendRegisterMessage(tel, vehiclePlateNo, vehiclePlateColor, types)
        // The trailing block adds no work, so executeRequest alone builds the result.
        return executeRequest(response) {

        }
    }

    /**
     * ResetPasswordLambda also calls this method, passing the new password as the last argument.
     */
    suspend fun registerUser(tel: String, types: Int, securityCode: String, versionNo: String, password: String): ApiResult<String> {
        val response = api.registerUser(tel, types, securityCode, versionNo, password)
        return executeRequest(response) {

        }
    }

    /**
     * Returns ApiResult<Any?>, unlike the String results above.
     */
    suspend fun modifyPassword(tel: String, oldPassword: String, newPassword: String): ApiResult<Any?> {
        // oldPassword and newPassword are both Strings passed by position, so swapping them still
        // compiles.
        val response = api.modifyPassword(tel, oldPassword, newPassword)
        return executeRequest(response) {

        }
    }
}
