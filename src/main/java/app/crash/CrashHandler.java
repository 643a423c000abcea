/*
 * Installs the shared instance as the process-wide uncaught-exception handler and remembers the
 * handler it replaced. On a crash, uncaughtException can write the full trace to the log and flush
 * it. It then hands the device info captured at construction, plus the trace, to the registered
 * ErrorCallback. The enabled flag, callback and previous handler are plain fields read on the
 * crashing thread, so they should be set before a crash can happen.
 */
package app.crash;

import android.content.Context;
import android.os.SystemClock;

import com.privevia.log.LogUtil;

import app.util2.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 类描述：未处理异常 写入日志并交给回调处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created eagerly when the class loads, so the device info is read at that moment, not when
     * initCrash runs.
     */
    public static CrashHandler instance = new CrashHandler();
    public Thread.UncaughtExceptionHandler previousHandler;
    public ErrorCallback callback;
    public boolean enabled = true;
    public String deviceInfo;

    public CrashHandler() {
        new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.CHINA);
        deviceInfo = AppUtils.getDeviceInfo();
    }

    public interface ErrorCallback {
        void report(String crashReport, Throwable ex);
    }

    /** Directory for crash logs. */
    public String logDir;

    public static CrashHandler getInstance() {
        return instance;
    }

    /** Installs this handler as the default one and keeps the previous handler. */
    public void initCrash(Context context) {
        // Must be read before setDefaultUncaughtExceptionHandler runs; otherwise it would return
        // this instance itself.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setLogDir(String logDir) {
        this.logDir = logDir;
    }

    /** true for release builds: the trace is written to the log. */
    public void initTag(boolean tag) {
        enabled = tag;
    }

    public void setCallback(ErrorCallback callback) {
        this.callback = callback;
    }

    /**
     * Logs the full trace when enabled, then passes it with the device info to the callback. A
     * null throwable is neither logged nor reported. With no callback the previous handler gets it.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean handled = false;
        if (ex != null) {
            if (enabled) {
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                ex.printStackTrace(printWriter);
                Throwable cause = ex.getCause();
                // printStackTrace already prints the Caused by sections, so each cause is printed
                // again here in full after the top trace.
                while (cause != null) {
                    cause.printStackTrace(printWriter);
                    cause = cause.getCause();
                }
                printWriter.close();
                String result = writer.toString();
                LogUtil.e("AppCrashHandler", result);
                LogUtil.appenderFlush(false);
                // Blocks the crashing thread for three seconds after the flush, before the
                // callback or the previous handler runs.
                SystemClock.sleep(3000);
            }
            // Reading the field once means the null check and the call below use the same object,
            // even if setCallback runs meanwhile.
            ErrorCallback callback = this.callback;
            if (callback != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(deviceInfo).append("\r\n");
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                ex.printStackTrace(printWriter);
                Throwable cause = ex.getCause();
                while (cause != null) {
                    cause.printStackTrace(printWriter);
                    cause = cause.getCause();
                }
                printWriter.close();
                String result = writer.toString();

                sb.append(result);
                callback.report(sb.toString(), ex);
            }
            // When a callback ran, the previous handler is skipped and the callback decides what
            // follows. A null throwable still goes to the previous handler.
            handled = callback != null;
        }
        if (!handled && previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}
