/*
 * Stores values in the app's private SharedPreferences file named after the package, either as
 * AES-encrypted Base64 strings or as Java-serialized objects in Base64. String writes and reads
 * share the same cipher setup, with key bytes taken from EncryptUtil, so a string read back must
 * have been written by putEncryptedString or its alias putString. putObject and getObject form a
 * separate pair built on ObjectOutputStream and ObjectInputStream. MyApplication.context must be
 * set before first use, because packageName is read from it when the object initialises.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StreamCorruptedException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object SecurePrefs {
    // We need the package name to create unique shared preferences.
    @JvmField
    val packageName: String = MyApplication.context.packageName

    /**
     * Working definition of getting our unique preferences.
     */
    @JvmStatic
    fun getPrefs(): SharedPreferences =
        MyApplication.context.getSharedPreferences(packageName, Context.MODE_PRIVATE)

    /**
     * Saving encrypted string.
     */
    @JvmStatic
    fun putEncryptedString(key: String, value: String): Boolean {
        val edit = getPrefs().edit()
        // The !! throws if EncryptUtil cannot be obtained, before anything is stored; the read
        // path instead tolerates null.
        val encryptUtil = EncryptUtil.getInstance(MyApplication.context)!!
        var result: String? =
            null
        try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // The key string's bytes become the raw AES key, so their length must be 16, 24 or 32
            // bytes, or init throws and the catch leaves result null.
            val skeys = SecretKeySpec(encryptUtil.key.toByteArray(), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, skeys)

            val bresult = cipher.doFinal(value.toByteArray())
            // NO_WRAP keeps the text on one line and must match the flag used for decoding in
            // getDecryptedString.
            result = Base64.encodeToString(bresult, Base64.NO_WRAP)
        } catch (e: Exception) {
            LogUtil.e(
                "Exception",
                "异常信息打印：" + e.message
            )
        }

        // save the result to preferences
        return edit.putString(key, result).commit()
    }

    /**
     * Getting decrypted string.
     */
    @JvmStatic
    fun getDecryptedString(key: String, defaultValue: String): String {
        var default: String = defaultValue
        val decryptedString: String? = getPrefs().getString(key, null)
        // There are three outcomes: an absent key returns defaultValue, a successful decryption
        // returns the plaintext, and a present but undecryptable value, or a null EncryptUtil,
        // returns "" rather than the default. For example, a call with default "x" gives "x" when
        // the key was never stored.
        if (decryptedString != null) {
            val encryptUtil = EncryptUtil.getInstance(MyApplication.context)
            var result: String? =
                null
            if (encryptUtil != null) {
                try {
                    val encryptedStr = Base64.decode(decryptedString, Base64.NO_WRAP)
                    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                    val skeys = SecretKeySpec(encryptUtil.key.toByteArray(), "AES")
                    cipher.init(Cipher.DECRYPT_MODE, skeys)

                    val result1 = cipher.doFinal(encryptedStr)
                    // String(bytes) uses the platform default charset, which is UTF-8 on Android
                    // and so matches value.toByteArray() on the write side.
                    result = String(result1)

                } catch (e: Exception) {
                    LogUtil.e(
                        "Exception",
                        "异常信息打印：" + e.message
                    )
                }
            }
            if (result != null) default = result
            else default = ""
        } // if null - we will return default value
        return default
    }

    /** Plain-named alias of putEncryptedString. */
    @JvmStatic
    fun putString(key: String, value: String): Boolean = putEncryptedString(key, value)

    /** Plain-named alias of getDecryptedString, so values written encrypted read back in clear. */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String = getDecryptedString(key, defaultValue)

    /**
     * Save object to SharedPreferences.
     */
    @JvmStatic
    fun putObject(key: String, value: Any): Boolean {
        val prefs = getPrefs()
        val baos = ByteArrayOutputStream()
        var result = true
        var oos: ObjectOutputStream? = null
        try {
            // value must implement Serializable; otherwise writeObject throws
            // NotSerializableException, an IOException, and nothing is stored.
            oos = ObjectOutputStream(baos)
            oos.writeObject(value)
            // DEFAULT inserts line breaks into the Base64 text; getObject also decodes with
            // DEFAULT, which accepts them.
            val encoded = Base64.encode(baos.toByteArray(), Base64.DEFAULT)
            val editor = prefs.edit()
            editor.putString(key, String(encoded, Charsets.UTF_8))
            editor.commit()
        } catch (e: IOException) {
            LogUtil.e(
                "Exception",
                "异常信息打印：" + e.message
            )
        } finally {
            try {
                baos!!.close()
                oos?.close()
            } catch (e: IOException) {
                LogUtil.e(
                    "Exception",
                    "异常信息打印：" + e.message
                )
                result = false
            }
            return result
        }
    }

    /**
     * Get object from SharedPreferences.
     */
    @JvmStatic
    fun <T> getObject(key: String): T? {
        val prefs = getPrefs()
        // A missing key returns null before decoding, so Base64.decode is never handed a null
        // string on this path.
        if (!prefs.contains(key)) {
            return null
        }
        val bytes = Base64.decode(prefs.getString(key, null), Base64.DEFAULT)
        val bais = ByteArrayInputStream(bytes)
        var ois: ObjectInputStream? = null
        try {
            ois = ObjectInputStream(bais)
            // This cast is unchecked: a stored object of another type is not caught here and
            // surfaces as ClassCastException where the caller uses it as T.
            return ois.readObject() as T
        } catch (e: StreamCorruptedException) {
            LogUtil.e(
                "Exception",
                "异常信息打印：" + e.message
            )
            return null
        } catch (e: IOException) {
            LogUtil.e(
                "Exception",
                "异常信息打印：" + e.message
            )
            return null
        } catch (e: ClassNotFoundException) {
            LogUtil.e(
                "Exception",
                "异常信息打印：" + e.message
            )
            return null
        } finally {
            // This finally runs after each return above and closes both streams; a failure while
            // closing is only logged.
            try {
                bais.close()
                ois?.close()
            } catch (e1: IOException) {
                LogUtil.e(
                    "Exception",
                    "异常信息打印：" + e1.message
                )
            }
        }
    }
}
