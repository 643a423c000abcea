/*
 * Derives a key once per process from the package name and ANDROID_ID, and holds it in a lazily
 * created singleton.
 */
package app.util2

import android.content.Context
import android.provider.Settings
import common.util.ToastUtil

/**
 * 加密密钥：由包名和设备 ANDROID_ID 派生的 16 字符 AES 密钥（同一设备、同一应用保持不变）。
 */
class EncryptUtil private constructor(context: Context) {

    val key: String

    init {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // The md5 hex text is 32 characters long, and its first 16 become the key.
        key = ToastUtil.md5(context.packageName + androidId).substring(0, 16)
    }

    companion object {
        private var instance: EncryptUtil? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): EncryptUtil? {
            // Synchronized, so concurrent first calls build only one instance. Later calls ignore
            // the context they pass.
            if (instance == null) {
                instance = EncryptUtil(context)
            }
            return instance
        }
    }
}
