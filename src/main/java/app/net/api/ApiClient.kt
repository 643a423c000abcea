package app.net.api

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.privevia.xzappissue.app.MyApplication

object ApiClient : ServiceFactory() {

    val apiService: Lazy<ApiService> = lazy {
        createService(
            ApiService::class.java,
            "http://203.0.113.10:8089/issue-xz/api/"
        )
    }

    val cookieJar:Lazy<PersistentCookieJar> = lazy {  PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(MyApplication.getContext())) }
}
