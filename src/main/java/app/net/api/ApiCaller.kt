/*
 * Turns network calls into ApiResult values. The block form of executeRequest runs a request and
 * catches every Exception. It maps HTTP status, parse, connection and TLS errors to an
 * AppException with a user-facing message, wrapped in ApiResult.Failure. executeResponse reads a
 * BaseResponse envelope that has already arrived: it runs the optional success or error block,
 * then yields Success with the module or Failure with the server's message and code. The other
 * overloads only adapt nullable or untyped envelopes and other call forms to these two paths.
 */
package app.net.api

import android.util.Log
import app.core.ApiResult
import app.error.AppException
import app.util2.SecurePrefs
import com.google.gson.JsonParseException
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import com.privevia.xzappissue.model.bean.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException

open class ApiCaller {

    /**
     * Returns the block's result unchanged when it completes. Any Exception is logged with its
     * stack trace and returned as a Failure whose message names the error category, so callers get
     * a value instead of the exception.
     */
    suspend fun <T> executeRequest(block: suspend () -> ApiResult<T>): ApiResult<T> {
        return try {
            block()
        } catch (e: Exception) {
            LogUtil.e("RetrofitException", Log.getStackTraceString(e))
            val ex: AppException
            // Status codes are sorted by their first digit. For example, 404 becomes "404" plus
            // the client-error text, 400 also adds the input hint, 503 gets the server-error text,
            // and any other code, such as 302, gets the connection-timeout text.
            if (e is HttpException) {

                ex = AppException(e)
                //这里统一处理http请求响应码问题
                if (e.code().toString().matches("4..".toRegex())) {
                    ex.message =
                        "${e.code()} APP客户端错误" + if (e.code().toString() == "400") " 请正确输入信息" else ""
                } else if (e.code().toString().matches("5..".toRegex())) {
                    ex.message = "${e.code()} 服务器错误"
                } else {
                    ex.message = "${e.code()} 连接超时，请检查手机网络是否正常"

                }
            } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                ex = AppException(e)
                ex.message = "解析错误"
            } else if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException) {
                ex = AppException(e)
                ex.message = "连接服务器失败，请稍后重试"
            } else if (e is SSLHandshakeException) {
                ex = AppException(e)
                ex.message = "证书验证失败"
            } else {
                ex = AppException(e)
                ex.message = "未知错误"
            }
            ApiResult.Failure(ex)
        }
    }

    suspend fun <T> executeResponse(
        response: BaseResponse<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): ApiResult<T> {
        // coroutineScope gives both blocks a CoroutineScope receiver, and the call returns only
        // after any coroutines they launch have finished.
        return coroutineScope {
            // Only the literal "F" means failure. Any other value, null included, counts as
            // success, so an envelope with all fields null becomes a Success with a null module.
            if (response.success != "F") {
                //成功
                successBlock?.let { it() }
                try {
                    ApiResult.Success(response.module)
                } catch (e: IllegalArgumentException) {
                    // If building the Success throws IllegalArgumentException, the trace is logged
                    // and Loading with an empty string is returned rather than a Failure.
                    LogUtil.e("zzp", Log.getStackTraceString(e))
                    ApiResult.Loading("")
                }
            } else {
                //失败
                errorBlock?.let { it() }
                // An invalid-token error blanks the stored TOKEN entry and logs the user out after
                // errorBlock has run, and the Failure is still returned.
                if ("ERR_TOKEN_INVALID" == response.errorCode) {
                    //登录失效
                    SecurePrefs.putEncryptedString("TOKEN", "")
                    MyApplication.logout()
                }
                ApiResult.Failure(
                    AppException(
                        response.message,
                        response.errorCode
                    )
                )
            }
        }
    }

    // The other call forms the repositories and view models use.

    /**
     * The envelope of a request that has already run, mapped to an ApiResult. The services return
     * nullable envelopes, some of them untyped (BaseResponse<*>): the module type is the one the
     * caller declares. A missing body counts as a success without module.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> executeRequest(
        response: BaseResponse<*>?,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): ApiResult<T> = executeResponse(
        (response ?: BaseResponse<T>(null, null, null, null)) as BaseResponse<T>,
        successBlock,
        errorBlock
    )

    /** The form with a trailing lambda: it runs on success (a trailing lambda would otherwise
     * be the last parameter, the error block). */
    @JvmName("executeRequestOnSuccess")
    suspend fun <T> executeRequest(
        response: BaseResponse<*>?,
        successBlock: suspend CoroutineScope.() -> Unit
    ): ApiResult<T> = executeRequest(response, successBlock, null)

    /**
     * Lets code with an ApiCaller in scope write envelope.executeRequest { ... }. The receiver is
     * passed on as the response, so the lambda runs only on success.
     */
    suspend fun <T> BaseResponse<*>?.executeRequest(
        successBlock: suspend CoroutineScope.() -> Unit
    ): ApiResult<T> = executeRequest(this, successBlock)

    /**
     * Another name for the block form of executeRequest, with the same exception mapping.
     */
    suspend fun <T> safeApiCall(block: suspend () -> ApiResult<T>): ApiResult<T> = executeRequest(block)

    /** For a request object typed suspend () -> Any? whose result is an ApiResult. */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(block: suspend () -> Any?): ApiResult<Any?> =
        executeRequest { block() as ApiResult<Any?> }
}
