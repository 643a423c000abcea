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
            // Saves the token and srcUser from this login response, encrypted under the keys TOKEN
            // and SRCUSER.
            SecurePrefs.putEncryptedString("TOKEN", response?.module?.token.orEmpty())
            SecurePrefs.putEncryptedString("SRCUSER", response?.module?.srcUser.orEmpty())
        }
    }

    suspend fun queryTicket(tel: String, email: String, role: Int, flag: Int): ApiResult<String> =
        executeRequest(api.sendRegisterMessage(tel, email, role, flag)) {}

    suspend fun submitApply(
        surname: String, userCount: Int, name: String, userLastname: String, idCard: String
    ): ApiResult<Any?> =
        executeRequest(api.registerUser(surname, userCount, name, userLastname, idCard)) {}
}
