package app.util2

import android.content.Context
import android.content.res.Resources
import com.privevia.xzappissue.app.MyApplication
import common.ext.showToast
import common.ext.toast

/**
 * 表单验证器（单例）
 *
 * 提供常见表单字段的验证功能
 */
class FormValidator private constructor() {

    companion object {
        val instance: FormValidator by lazy { FormValidator() }
        /**
         * Captured once when the companion initialises, so MyApplication.getContext() must already
         * return a context by then.
         */
        val appContext: Context = MyApplication.getContext()

        fun validateNewPassword(password: String, confirmPassword: String, forgetPwd: Boolean): Boolean =
            instance.validateNewPassword(password, confirmPassword, forgetPwd)

        fun validateVerifyCode(code: String?): Boolean = instance.validateVerifyCode(code)

        fun validatePlateNumber(plate: String?, errorMsg: String? = null): Boolean =
            instance.validatePlateNumber(plate, errorMsg)

        fun dpToPx(value: Int): Int = with(instance) { value.dpToPx() }
    }

    /**
     * 验证新密码及确认密码
     *
     * 校验规则：
     * 1. 非空校验
     * 2. 若非忘记密码场景，需符合：10~16位数字+特殊字符+字母组合
     * 3. 两次密码必须一致
     *
     * @param password 新密码
     * @param confirmPassword 确认密码
     * @param forgetPwd 是否为忘记密码场景
     * @return 验证结果，true 表示验证通过，false 表示验证失败
     */
    fun validateNewPassword(
        password: String,
        confirmPassword: String,
        forgetPwd: Boolean
    ): Boolean {
        if (password.isBlank()) {
            toast(appContext, "请输入正确格式的新密码(长度10~16位数字+特殊字符+字母组合)")
            return false
        }

        // In the forgot-password case the format check is skipped, and only the non-blank and
        // equality checks apply.
        if (!forgetPwd) {
            // Needs a letter, a digit, a \W character (underscore does not count) and
            // 10 to 16 characters in total. For example, "abc123!@#x" passes.
            val passwordRegex = "^(?=.*[a-zA-Z])(?=.*[0-9])(?=.*[\\W]).{10,16}$"
            if (!Regex(passwordRegex).matches(password)) {
                toast(appContext, "请输入正确格式的新密码(长度10~16位数字+特殊字符+字母组合)")
                return false
            }
        }

        // Checked before the comparison so a blank confirmation shows its own message.
        if (confirmPassword.isBlank()) {
            toast(appContext, "请输入正确格式的确认密码(长度10~16位数字+特殊字符+字母组合)")
            return false
        }

        // Compared exactly with no trimming, so leading or trailing spaces make the two differ.
        if (password != confirmPassword) {
            toast(appContext, "两次输入的密码不一致，请重新输入")
            return false
        }

        return true
    }

    /**
     * 验证验证码
     *
     * 校验规则：
     * 1. 非空校验
     * 2. 长度为 6 位
     *
     * @param code 验证码
     * @return 验证结果，true 表示验证通过，false 表示验证失败
     */
    fun validateVerifyCode(code: String?): Boolean {
        return when {
            code.isNullOrBlank() -> {
                MyApplication.getContext().showToast("请输入验证码")
                false
            }
            // Only the length is checked, so any 6 characters pass.
            code.length != 6 -> {
                MyApplication.getContext().showToast("请输入正确的验证码")
                false
            }
            else -> true
        }
    }

    fun validateUnitName(unitName: String?): Boolean {
        return when {
            unitName.isNullOrBlank() -> {
                MyApplication.getContext().showToast("请输入单位名称或姓名")
                false
            }
            else -> true
        }
    }

    /**
     * 验证车牌号码
     *
     * 校验规则：
     * 1. 非空校验
     *
     * @param plate 车牌号码
     * @param errorMsg 自定义错误消息，传 null 则使用默认提示
     * @return 验证结果，true 表示验证通过，false 表示验证失败
     */
    fun validatePlateNumber(plate: String?, errorMsg: String? = null): Boolean {
        if (plate.isNullOrBlank()) {
            // A blank errorMsg also falls back to the default message.
            val msg = if (errorMsg.isNullOrBlank()) "请输入车牌号码" else errorMsg

            MyApplication.getContext().showToast(msg)

            return false
        }

        return true
    }

    /**
     * dp -> px
     */
    fun Int.dpToPx(): Int =
        (this * Resources.getSystem().displayMetrics.density).toInt()
}
