/*
 * Builds the request signature. E.g. {b=2, a=1} sorts to "a=1&b=2", and its MD5 hex is returned.
 * Names and values go in raw, without URL encoding.
 */
package app.util2

import common.util.ToastUtil

/**
 * 请求签名
 *
 * sig = lowercase hex MD5 of the parameters sorted by name and joined as
 * "name1=value1&name2=value2&...". Every entry of the map is included, empty values too; the
 * caller (ParamInterceptor) decides which parameters go into the map.
 */
object SignUtils {

    @JvmStatic
    fun sign(params: HashMap<String, String>): String =
        ToastUtil.md5(params.keys.sorted().joinToString("&") { "$it=${params[it]}" })
}
