/*
 * Adds shared client parameters and a sig value to outgoing GET and POST requests before passing
 * them down the chain; sig comes from SignUtils over a map of those parameters. GET requests gain
 * a timestamp path segment and extra query parameters. Form POSTs gain extra body fields and get
 * the timestamp appended to the URL. Multipart POSTs keep their parts and gain extra form-data
 * parts. Any other method or body type passes through unchanged.
 */
package app.net.interceptor

import app.util2.AppUtils
import app.util2.SecurePrefs
import app.util2.SignUtils
import com.privevia.log.LogUtil
import lib.common.base.config.AppConfig
import common.util.ToastUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import java.net.URLDecoder

class ParamInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if (request.method() == "GET") {
            // GET: append the timestamp as a path segment, add the common query parameters and sign them
            val time = System.currentTimeMillis().toString()
            val url = request.url().toString()
            val clientKey = AppUtils.getClientKey()
            val urlBuilder = request.url().newBuilder()
            urlBuilder.addPathSegment(time)
            urlBuilder.addQueryParameter("token", SecurePrefs.getDecryptedString("TOKEN", "0"))
            urlBuilder.addQueryParameter("clientKey", clientKey)
            urlBuilder.addQueryParameter("accessNo", "ACCESS_NO")
            urlBuilder.addQueryParameter("channelNo", "")

            val httpUrl = urlBuilder.build()
            // Names are taken from the rebuilt URL, so the added parameters are included. Token is
            // dropped here and re-added below only when the URL matches neither excluded prefix.
            // Sorting fixes the order in which names are read.
            val nameList = httpUrl.queryParameterNames().minus("token").sorted()
            val requestParamMap = HashMap<String, String>()
            requestParamMap["time"] = time
            // The check runs against the original URL string, before the timestamp segment and
            // query parameters were added.
            if (!url.startsWith(AppConfig.API_URL + "version/query")
                && !url.startsWith(AppConfig.API_URL + "admin/login")
            ) {
                LogUtil.d("ParamInterceptor", "签名加token")
                requestParamMap["token"] = SecurePrefs.getDecryptedString("TOKEN", "0")
            } else {
                LogUtil.d("ParamInterceptor","不加token")
            }

            // Only the first value of each query name goes into the signed map.
            nameList.forEachIndexed { _, key ->
                requestParamMap.put(
                    key,
                    if (httpUrl.queryParameterValues(key).isNotEmpty()) httpUrl
                        .queryParameterValues(key)[0]!! else ""
                )
            }

            // sig is added after signing, so it is not part of its own input.
            val newUrl = httpUrl.newBuilder().addQueryParameter("sig", SignUtils.sign(requestParamMap))
                .build()

            request =
                request.newBuilder()
                    .addHeader("Connection", "keep-alive")
                    .url(newUrl)
                    .build()
        } else if (request.method() == "POST") {//POST请求
            val body = request.body()
            if (body is FormBody) { // POST参数处理
                val builder: FormBody.Builder = FormBody.Builder()
                val time = System.currentTimeMillis().toString()
                val clientKey = AppUtils.getClientKey()
                val originUrl = request.url().toString()
                val url = "$originUrl/$time"
                // Existing fields are copied in encoded form, so the original body is not encoded
                // a second time.
                for (i in 0 until body.size()) {
                    builder.addEncoded(body.encodedName(i), body.encodedValue(i))
                }
                builder.addEncoded("clientKey", clientKey)
                builder.addEncoded("accessNo", "ACCESS_NO")
                builder.addEncoded("channelNo", "")
                // The body always carries token; whether token is also signed is decided
                // separately below.
                builder.addEncoded("token", SecurePrefs.getDecryptedString("TOKEN", "0"))

                val encodeForm = builder.build()
                val requestParamMap = HashMap<String, String>()

                // Values are URL-decoded for signing while the body keeps them encoded. The listed
                // image fields stay in the body but are left out of the signed map.
                for (i in 0 until encodeForm.size()) {
                    if (encodeForm.encodedName(i) in listOf(
                            "agentFrontPic",
                            "agentBackPic",
                            "certPic",
                            "vehCertFrontImg",
                            "vehCertBackImg"
                        )
                    ) {
                        // 过滤掉图片参数
                        continue
                    }
                    requestParamMap.put(
                        encodeForm.encodedName(i),
                        URLDecoder.decode(encodeForm.encodedValue(i), "UTF-8")
                    )
                }

                // When ToastUtil.isNoTokenUrl accepts the URL, token leaves the signed map;
                // otherwise it is set to the stored value.
                if (ToastUtil.isNoTokenUrl(originUrl)) {
                    LogUtil.d("ParamInterceptor","签名不加token")
                    requestParamMap.remove("token")
                } else {
                    LogUtil.d("ParamInterceptor", "签名加token")
                    requestParamMap["token"] = SecurePrefs.getDecryptedString("TOKEN", "0")
                }
                // time is signed but travels only as the last path segment of the URL, not as a
                // body field.
                requestParamMap["time"] = time
                // sig goes into the same builder after the map was read, so the rebuilt body holds
                // every earlier field plus sig.
                builder.addEncoded("sig", SignUtils.sign(requestParamMap))

                // The URL is replaced by the original URL followed by a slash and the timestamp.
                request = request.newBuilder()
                    .addHeader("Connection", "keep-alive")
                    .url(url)
                    .method("POST", builder.build())
                    .build()
            } else if (body is MultipartBody) {
                val builder: MultipartBody.Builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                val time = System.currentTimeMillis().toString()
                val clientKey = AppUtils.getClientKey()
                val originUrl = request.url().toString()
                val url = "$originUrl/$time"

                // 添加已有的参数
                for (i in 0 until body.size()) {
                    // Original parts, files included, are copied unchanged and play no part in the
                    // signature.
                    builder.addPart(body.parts()[i])
                }

                // 添加额外的参数和签名
                val extraParams = HashMap<String, String>()

                // Only these extra values are signed; time is signed but sent only in the URL
                // path.
                extraParams["clientKey"] = clientKey
                extraParams["accessNo"] = "ACCESS_NO"
                extraParams["channelNo"] = ""
                extraParams["time"] = time
                extraParams["token"] = SecurePrefs.getDecryptedString("TOKEN", "0")
                extraParams["srcUser"] = SecurePrefs.getDecryptedString("SRCUSER", "")

                if (request.url().encodedPath().contains("user/upload")) {
                    extraParams["srcUser"] = SecurePrefs.getDecryptedString("SRCUSER", "")
                    extraParams["token"] = SecurePrefs.getDecryptedString("TOKEN", "0")
                }

                builder.addFormDataPart("clientKey", clientKey)
                builder.addFormDataPart("accessNo", "ACCESS_NO")
                builder.addFormDataPart("channelNo", "")
                builder.addFormDataPart("sig", SignUtils.sign(extraParams))
                builder.addFormDataPart(
                    "srcUser",
                    SecurePrefs.getDecryptedString("SRCUSER", "")
                )
                builder.addFormDataPart("token", SecurePrefs.getDecryptedString("TOKEN", "0"))

                request = request.newBuilder()
                    .addHeader("Connection", "keep-alive")
                    .url(url)
                    .method("POST", builder.build())
                    .build()
            }
        }

        // Every request reaches the next interceptor; only the GET, form POST and multipart POST
        // cases were rewritten.
        return chain.proceed(request)
    }
}
