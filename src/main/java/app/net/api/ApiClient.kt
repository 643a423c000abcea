/*
 * Holds the app-wide Retrofit service and cookie jar as lazy singletons, built on first access.
 * The jar persists cookies in shared preferences and is also read by ServiceFactory for every
 * client it builds.
 */
package app.net.api

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.privevia.xzappissue.app.MyApplication
import lib.common.base.config.AppConfig

object ApiClient : ServiceFactory() {

    val apiService: Lazy<ApiService> = lazy {
        createService(
            ApiService::class.java,
            AppConfig.API_URL
        )
    }

    val instance: ApiClient get() = this

    /**
     * Created once, so every service built by ServiceFactory shares the same cookies.
     */
    val cookieJar:Lazy<PersistentCookieJar> = lazy {  PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(MyApplication.getContext())) }
}
