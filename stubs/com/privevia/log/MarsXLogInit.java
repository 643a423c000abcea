// Stand-in for the maker's logging library com.privevia.log (not available; built on Tencent
// Mars xlog): the log settings and the log file that LogUtil appends to.
package com.privevia.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MarsXLogInit {
    private static final MarsXLogInit INSTANCE = new MarsXLogInit();

    /** Write the log file. */
    private boolean xlogOpen;
    /** Log the debug level as well. */
    private boolean debug;
    /** Write to logcat. */
    private boolean consoleLogOpen;
    private String logFileNamePrefix = "log";
    private Writer writer;

    private MarsXLogInit() {
    }

    public static MarsXLogInit getInstance() {
        return INSTANCE;
    }

    public void setXlogOpenStatus(boolean open) {
        xlogOpen = open;
    }

    public void setDebugStatus(boolean debug) {
        this.debug = debug;
    }

    public void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    /** Public key that xlog encrypts the log file with: not used, this stand-in writes plain text. */
    public void setPUBKEY(String pubKey) {
    }

    public void setLogFileNamePrefix(String prefix) {
        logFileNamePrefix = prefix;
    }

    /**
     * Opens today's log file, files/xlog/<prefix>_yyyyMMdd.xlog, for appending, when the log file
     * is switched on. The settings must be made before.
     */
    public synchronized void openXlog(Context context) {
        if (!xlogOpen || writer != null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "xlog");
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try {
            if (dir.isDirectory() || dir.mkdirs()) {
                writer = new FileWriter(new File(dir, logFileNamePrefix + "_" + day + ".xlog"), true);
            }
        } catch (IOException e) {
            Log.w("MarsXLogInit", "cannot open the log file", e);
        }
    }

    /** Sends one line to logcat and the log file, as the settings say. */
    synchronized void write(int priority, String tag, String msg) {
        if (priority == Log.DEBUG && !debug) {
            return;
        }
        if (consoleLogOpen) {
            Log.println(priority, tag, String.valueOf(msg));
        }
        if (writer != null) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            try {
                writer.write(time + " " + "VDIWE".charAt(priority - Log.VERBOSE) + "/" + tag + ": " + msg + "\n");
            } catch (IOException e) {
                Log.w("MarsXLogInit", "cannot write the log file", e);
            }
        }
    }

    synchronized void flush() {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException e) {
                Log.w("MarsXLogInit", "cannot flush the log file", e);
            }
        }
    }

    synchronized void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                Log.w("MarsXLogInit", "cannot close the log file", e);
            }
            writer = null;
        }
    }
}
