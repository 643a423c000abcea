/*
 * Crash callback that flushes and closes the log appender, then kills the current process and
 * exits with status 0.
 */
package app.crash

import android.os.Process
import com.privevia.log.LogUtil
import kotlin.system.exitProcess

/** 出错时刷新并关闭日志，然后结束进程 */
internal object ExitOnUncaughtHandler : CrashHandler.ErrorCallback {

    @JvmStatic
    fun getInstance(): ExitOnUncaughtHandler = this

    override fun report(crashReport: String?, ex: Throwable) {
        // report throws NullPointerException before touching the log if CrashHandler.instance is
        // not set.
        CrashHandler.instance ?: throw NullPointerException()
        LogUtil.appenderFlush(false)
        LogUtil.appenderClose()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
