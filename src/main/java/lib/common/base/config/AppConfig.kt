package lib.common.base.config

/**
 * App-wide settings. The server address is read at every use, so a test or a run can point the
 * app elsewhere: set SERVER_URL, or start the VM with -Dapp.server.url=http://127.0.0.1:8089.
 */
object AppConfig {

    /** Address of the backend server and its H5 pages, without a trailing slash. */
    var SERVER_URL: String = System.getProperty("app.server.url") ?: "http://203.0.113.10:8089"

    /** Base URL of the Retrofit API. */
    val API_URL: String get() = "$SERVER_URL/issue-xz/api/"

    /** Directory (relative to external storage) for crash logs. */
    const val LOG_DIR: String = "xzappissue/log"
}
