/*
 * Returns a per-install identifier, read from a file in filesDir and then cached in memory for the
 * rest of the process.
 */
package app.util2

import android.content.Context
import java.io.File
import java.util.UUID

/**
 * 安装标识：首次调用时生成的 UUID，保存在应用私有目录的 INSTALLATION 文件中，卸载后失效。
 */
object Installation {
    private const val INSTALLATION = "INSTALLATION"
    private var sID: String? = null

    @JvmStatic
    @Synchronized
    fun id(context: Context): String {
        sID?.let { return it }
        val file = File(context.filesDir, INSTALLATION)
        // The file is written only when absent, so later calls and later processes read back the
        // same UUID.
        if (!file.exists()) {
            file.writeText(UUID.randomUUID().toString())
        }
        val id = file.readText()
        sID = id
        return id
    }
}
