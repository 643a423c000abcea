/*
 * Reports connectivity through the deprecated activeNetworkInfo API. A missing ConnectivityManager
 * and no active network both give false.
 */
package app.util2

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态工具
 */
object NetworkUtils {

    /** True when the active network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
