// Stand-in for the maker's logging library com.privevia.log (not available; built on Tencent
// Mars xlog): static logging calls, written to logcat and the log file as MarsXLogInit is set up.
package com.privevia.log;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        MarsXLogInit.getInstance().write(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        MarsXLogInit.getInstance().write(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        MarsXLogInit.getInstance().write(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        MarsXLogInit.getInstance().write(Log.ERROR, tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * Writes what is buffered to the log file. isSync: callers pass true on the way through a
     * screen and false before the process may end; both flush at once here.
     */
    public static void appenderFlush(boolean isSync) {
        MarsXLogInit.getInstance().flush();
    }

    /** Flushes and closes the log file; later lines go to logcat only. */
    public static void appenderClose() {
        MarsXLogInit.getInstance().close();
    }
}
