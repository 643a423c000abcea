/*
 * Sends account requests through ApiService and passes each response to the inherited
 * executeRequest, which returns an ApiResult. Only login also passes a block that writes the
 * returned token and srcUser to SecurePrefs, encrypted; the other two calls pass empty blocks.
 */
package app.account.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService
import app.util2.SecurePrefs
import com.privevia.xzappissue.model.bean.LoginBean

class AccountService(private val api: ApiService) : ApiCaller() {

    suspend fun login(tel: String, password: String): ApiResult<LoginBean> {
        val response = api.loginUser(tel, password)
        return executeRequest(response) {
            // If the response, its module or a field is null, orEmpty stores an empty string under
            // that key instead of skipping the write.
            SecurePrefs.putEncryptedString("TOKEN", response?.module?.token.orEmpty())
            SecurePrefs.putEncryptedString("SRCUSER", response?.module?.srcUser.orEmpty())
        }
    }

    suspend fun sendRegisterMessage(tel: String, vehiclePlateNo: String, vehiclePlateColor: Int, types: Int): ApiResult<String> =
        executeRequest(api.sendRegisterMessage(tel, vehiclePlateNo, vehiclePlateColor, types)) {}

    suspend fun registerUser(
        tel: String, types: Int, securityCode: String, versionNo: String, password: String
    ): ApiResult<Any?> =
        executeRequest(api.registerUser(tel, types, securityCode, versionNo, password)) {}
}
