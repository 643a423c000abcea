/*
 * Rewrites caching around each call based on connectivity, which is checked both before and after
 * the request proceeds. Offline, the request is forced to the cache and the response is marked
 * public with a one-hour max-age. Online, the response is marked public and only-if-cached with a
 * long max-stale.
 */
package app.net.api

import app.util2.NetworkUtils
import com.privevia.xzappissue.app.MyApplication
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

object CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        //为请求设置缓存
        if (!NetworkUtils.isNetworkConnected(MyApplication.getContext())) {
            //网络没有开启，设置强制使用缓存
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
        }

        var response = chain.proceed(request)
        // 下面构建的响应替换原响应返回
        if (!NetworkUtils.isNetworkConnected(MyApplication.getContext())) {
            val maxAge = 3600
            response = response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=$maxAge")
                .build()
        } else {
            //网络连通，设置cacheonly，并设置max-stale
            val maxStale = 4 * 7 * 24 * 60 * 60
            // maxStale is 4 * 7 * 24 * 60 * 60 = 2,419,200 seconds, which is four weeks.
            response = response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                .build()
        }
        return response
    }
}
