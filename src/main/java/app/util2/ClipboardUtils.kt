/*
 * Puts text on the system clipboard as one plain-text clip labelled "text", replacing the current
 * primary clip.
 */
package app.util2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 剪贴板工具
 */
object ClipboardUtils {

    /**
     * Copies the text as plain text; false when no clipboard service is available.
     */
    @JvmStatic
    fun copy(context: Context, text: String): Boolean {
        // The as? cast turns a missing or differently typed service into a false result instead of
        // an exception.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        return true
    }
}
