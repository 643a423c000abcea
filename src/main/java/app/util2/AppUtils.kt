/*
 * Helpers that identify and describe the device. getUniqueId prefers the value stored encrypted
 * under "UUIQUEID". Only when that is blank does it fall back to getDeviceId, which tries the
 * telephony IMEI and then Installation.id. getDeviceInfo builds one line of fixed app version
 * fields plus Build properties.
 */
package app.util2

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication

object AppUtils {
    private var cachedValue: Long = 0

    private val TAG: String = AppUtils::class.java.getSimpleName()

    fun getDeviceId(context: Context): String {
        // 获取 IMEI
        var deviceId = ""
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Without the phone-state permission this throws SecurityException. The catch logs it
            // and leaves deviceId empty, so the fallback below runs.
            deviceId = telephonyManager.getDeviceId() ?: ""
        } catch (e: SecurityException) {
            LogUtil.e(TAG, "异常信息" + Log.getStackTraceString(e))
        }

        // 如果 IMEI 为空，则使用 Installation ID
        if (deviceId == "") {
            // Reached both when the IMEI is null and when the permission was refused.
            deviceId = Installation.id(context)
        }

        return deviceId
    }

    @JvmStatic
    fun getDeviceInfo(): String {
        // The result reads like "APP.VESIONNAME:[...] APP.VERSIONCODE:[3] VERSION.RELEASE:[...]
        // ...", with each value in brackets and a space between fields.
        val sb = StringBuilder()
        try {
            sb.append("APP.VESIONNAME:[")
            sb.append("5401.0.2002.2")
            sb.append("] APP.VERSIONCODE:[")
            sb.append(3)
            sb.append("] VERSION.RELEASE:[")
            sb.append(Build.VERSION.RELEASE)
            sb.append("] VERSION.CODENAME:[")
            sb.append(Build.VERSION.CODENAME)
            sb.append("] VERSION.INCREMENTAL:[")
            sb.append(Build.VERSION.INCREMENTAL)
            sb.append("] BOARD:[")
            sb.append(Build.BOARD)
            sb.append("] DEVICE:[")
            sb.append(Build.DEVICE)
            sb.append("] DISPLAY:[")
            sb.append(Build.DISPLAY)
            sb.append("] FINGERPRINT:[")
            sb.append(Build.FINGERPRINT)
            sb.append("] HOST:[")
            sb.append(Build.HOST)
            sb.append("] MANUFACTURER:[")
            sb.append(Build.MANUFACTURER)
            sb.append("] MODEL:[")
            sb.append(Build.MODEL)
            sb.append("] PRODUCT:[")
            sb.append(Build.PRODUCT)
            sb.append("] TAGS:[")
            sb.append(Build.TAGS)
            sb.append("] TYPE:[")
            sb.append(Build.TYPE)
            sb.append("] USER:[")
            sb.append(Build.USER)
            sb.append("]")
        } catch (e: Throwable) {
            // If an append throws, the fields appended so far are still returned.
            LogUtil.e("Exception", "异常信息打印：" + e.message)
        }
        return sb.toString()
    }


    /** The device id sent as the clientKey request parameter. */
    @JvmStatic
    fun getClientKey(): String = getUniqueId()

    fun getUniqueId():String{
        val uniqueId = SecurePrefs.getDecryptedString("UUIQUEID", "")
        // A null or blank stored id leads to the device id. It is not written back here, so every
        // such call repeats the lookup.
        return if(uniqueId.isNullOrBlank()){
            getDeviceId(MyApplication.getContext())
        }else{
            uniqueId
        }
    }
}
