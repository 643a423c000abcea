/*
 * Drives the account screens under Robolectric against BackendStandIn: tests type into fields by
 * id, click, and assert on the screen class that opens or on the toast a click leads to. A
 * verification code is read back from the backend after its send succeeds, so the send and the
 * read must stay in that order.
 */
package com.privevia.xzappissue

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.util2.SecurePrefs
import com.privevia.xzappissue.ui.index.IndexActivity
import com.privevia.xzappissue.ui.login.RegisterActivity
import com.privevia.xzappissue.ui.settings.PwdForgetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** Log in, register, reset a forgotten password; and the rules they check. */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest : AppTest() {

    /**
     * Sets the text directly, with no key events; the !! fails the test at once if the id is not
     * on the given screen.
     */
    private fun type(activity: Activity, id: Int, text: String) =
        activity.findViewById<TextView>(id)!!.setText(text)

    /** Clicks the view [id] and waits for the toast it leads to; that toast's text. */
    private fun toastAfter(activity: Activity, id: Int): String? =
        AppHost.toastAfter { activity.findViewById<View>(id)!!.performClick() }

    /** Types the phone and password on the login screen and presses 登录; the screen that opens. */
    private fun logIn(login: Activity, tel: String, password: String): Activity {
        type(login, R.id.tv_login_tel, tel)
        type(login, R.id.et_login_pwd, password)
        // follow waits up to 15 s here rather than its default 3 s for the next screen; if none
        // starts, the login screen itself comes back and the callers' class checks fail.
        return AppHost.open(login, R.id.btn_confirm, Duration.ofSeconds(15))
    }

    /** From the login screen to the register screen, code sent and entered, form filled. */
    private fun registerForm(tel: String, password: String): RegisterActivity {
        val login = AppHost.start()
        // The phone is typed on the login screen only; the register screen sends its code to that
        // number, since lastCode(tel) below finds a code without the number being typed there.
        type(login, R.id.tv_login_tel, tel)
        val register = AppHost.open(login, "注册") as RegisterActivity
        assertEquals("验证码发送成功", toastAfter(register, R.id.tv_register_send_code))
        // lastCode reads what the backend last sent to this phone, so it is only valid once the
        // send toast above has confirmed the send.
        type(register, R.id.et_register_code, AppHost.backend.lastCode(tel))
        type(register, R.id.et_register_pwd, password)
        type(register, R.id.et_register_pwd_confirm, password)
        val protocol = register.findViewById<TextView>(R.id.tv_register_protocol)!!.text as Spanned
        // The first clickable span touching characters 0 to 5 of the protocol text is clicked as a
        // tap would; if there is none, indexing the empty array throws.
        protocol.getSpans(0, 5, ClickableSpan::class.java)[0].onClick(register.findViewById(R.id.tv_register_protocol)!!)
        return register
    }

    @Test
    fun logsInAndKeepsTheSession() {
        val srcUser = AppHost.backend.accounts.addUser("13900000001", "abc123!@#xyz")
        val index = logIn(AppHost.start(), "13900000001", "abc123!@#xyz")
        assertEquals(IndexActivity::class.java, index.javaClass)
        AppHost.idle()
        assertEquals(srcUser, SecurePrefs.getDecryptedString("SRCUSER", ""))
        assertEquals(srcUser, AppHost.backend.userOfToken(SecurePrefs.getDecryptedString("TOKEN", "")))
        assertEquals("13900000001", SecurePrefs.getDecryptedString("TEL", ""))
        assertTrue((SecurePrefs.getObject("USED_ACCOUNT") as Set<*>?)!!.contains("13900000001"))
    }

    @Test
    fun registersAnAccountThatThenLogsIn() {
        val register = registerForm("13900000002", "new000!@#pwd") // its only digits are zeros
        assertEquals("用户注册成功", toastAfter(register, R.id.btn_register))
        assertTrue(register.isFinishing)
        val login = AppHost.start()
        assertEquals(IndexActivity::class.java, logIn(login, "13900000002", "new000!@#pwd").javaClass)
    }

    @Test
    fun resetsAForgottenPasswordAndOnlyTheNewOneLogsIn() {
        AppHost.backend.accounts.addUser("13900000003", "old123!@#pwd")
        val login = AppHost.start()
        type(login, R.id.tv_login_tel, "13900000003")
        val forget = AppHost.open(login, "忘记密码") as PwdForgetActivity
        assertEquals("验证码已发送,请查收", toastAfter(forget, R.id.tv_forget_send_code))
        type(forget, R.id.et_forget_code, AppHost.backend.lastCode("13900000003"))
        type(forget, R.id.et_forget_pwd, "new456!@#pwd")
        type(forget, R.id.et_forget_pwd_confirm, "new456!@#pwd")
        assertEquals("用户密码重置成功", toastAfter(forget, R.id.btn_forget_submit))
        assertTrue(forget.isFinishing)

        // the old password is refused with the server's message, the new one logs in
        type(login, R.id.et_login_pwd, "old123!@#pwd")
        assertEquals("密码错误", toastAfter(login, R.id.btn_confirm))
        // The same login screen is reused: logIn retypes both fields before pressing the button.
        assertEquals(IndexActivity::class.java, logIn(login, "13900000003", "new456!@#pwd").javaClass)
    }

    @Test
    fun registerRefusesAWeakPasswordAndAWrongCode() {
        val register = registerForm("13900000004", "abcdefghij")
        // "abcdefghij" has ten characters, inside the 10 to 16 range, yet no digit or special
        // character, so the composition rule alone rejects it.
        assertEquals("请输入正确格式的新密码(长度10~16位数字+特殊字符+字母组合)", toastAfter(register, R.id.btn_register))

        val code = AppHost.backend.lastCode("13900000004")
        // A six-digit code that is certainly wrong: one is added and the result wraps at a
        // million, so 123456 gives 123457 and 999999 gives 000000.
        type(register, R.id.et_register_code, (code.toInt() + 1).mod(1_000_000).toString().padStart(6, '0'))
        type(register, R.id.et_register_pwd, "abc123!@#xyz")
        type(register, R.id.et_register_pwd_confirm, "abc123!@#xyz")
        assertEquals("验证码错误", toastAfter(register, R.id.btn_register))
        assertTrue(!register.isFinishing)
        assertNull(AppHost.backend.accounts.byTel("13900000004"))
    }
}
