/*
 * Builds Retrofit service proxies on one shared configuration. Each createService call makes a new
 * OkHttpClient with parameter, body-level logging and cache interceptors, a five-second connect
 * timeout, a disk cache, and the ApiClient cookie jar. It then binds that client to the given base
 * URL with a Gson converter and returns the generated implementation.
 */
package app.net.api

import app.net.interceptor.ParamInterceptor
import com.google.gson.Gson
import com.privevia.xzappissue.app.MyApplication
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

abstract class ServiceFactory {
    fun <S> createService(serviceClass: Class<S>, baseUrl: String): S {
        return Retrofit.Builder()
            .client(
                OkHttpClient.Builder().apply {
                    val loggingInterceptor =
                        HttpLoggingInterceptor(HttpLogger()).apply { level = HttpLoggingInterceptor.Level.BODY }
                    // Interceptors run in the order added. The logger sees requests after
                    // ParamInterceptor has changed them but before CacheInterceptor does, and it
                    // sees responses after CacheInterceptor has rewritten their headers. The cache
                    // is 10 * 1024 * 1024 = 10,485,760 bytes in the responses folder of the app
                    // cache directory.
                    this.addInterceptor(ParamInterceptor())
                        .addInterceptor(loggingInterceptor)
                        //设置连接时间
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .cache(
                            Cache(
                                File(
                                    MyApplication.getContext().cacheDir,
                                    "responses"
                                ),
                                10 * 1024 * 1024
                            )
                        )
                        .cookieJar(ApiClient.cookieJar.value)
                        .addInterceptor(CacheInterceptor)
                }.build()
            )
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build().create(serviceClass)

    }
}
