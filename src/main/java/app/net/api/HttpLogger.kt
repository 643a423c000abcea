/*
 * Sends each OkHttp logging line to LogUtil after URL-decoding it as UTF-8, so percent-encoded
 * text prints readably.
 */
package app.net.api

import com.privevia.log.LogUtil
import okhttp3.logging.HttpLoggingInterceptor
import org.apache.commons.lang3.exception.ExceptionUtils
import java.net.URLDecoder

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {

        // Decoding throws on malformed percent sequences, such as a stray %. Decoding also turns +
        // into a space.
        try {
            // 以防Logger打印请求的JSON为中文时乱码 所以utf-8解码输出
            LogUtil.i("BaseRetrofitClient", URLDecoder.decode(message, "UTF-8"))
        } catch (e: Exception) {
            LogUtil.e(ExceptionUtils.getStackTrace(e))
            LogUtil.i("BaseRetrofitClient", "文件信息不打印")
        }
    }
}
