/*
 * These tests cover the software info screen (version, agreement page, page bridge and service
 * call), logout, the confirmation on back press, and a token the backend refuses. All of them log
 * in as one tel through mineTab. mineTab can overwrite the stored TOKEN after login, so the tab
 * starts with a token that the backend never issued. The session checks then read SecurePrefs
 * directly.
 */
package com.privevia.xzappissue

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.util2.AppUtils
import app.util2.SecurePrefs
import com.privevia.xzappissue.ui.advice.SoftwareInfoAcitivity
import com.privevia.xzappissue.ui.advice.UserAgreeActivity
import com.privevia.xzappissue.ui.index.IndexActivity
import com.privevia.xzappissue.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SoftwareInfoLogoutTest : AppTest() {
    private val tel = "13800000007"

    /** Logged in the way the login job stores the session (with [token] instead of the stand-in's when given), on the Mine tab. */
    private fun mineTab(token: String? = null): IndexActivity {
        AppHost.logIn(tel)
        // Overwriting after logIn means the backend's userOfToken finds no user, and token-guarded
        // calls fail with ERR_TOKEN_INVALID.
        token?.let { SecurePrefs.putEncryptedString("TOKEN", it) }
        return AppHost.mineTab()
    }

    @Test
    fun softwareInfoShowsVersionAgreementPageAndCallsService() {
        val index = mineTab()
        val info = AppHost.open(index, R.id.item_soft_info)
        assertTrue(info is SoftwareInfoAcitivity)
        assertEquals("5401.0.2002.2", AppHost.text(info, R.id.tv_version))

        val agree = AppHost.open(info, R.id.ll_user_agree) as UserAgreeActivity
        val web = shadowOf(agree.findViewById<WebView>(R.id.wb_etc))
        // The backend's constructor serves this page, and reading it over HTTP shows that the
        // loaded URL really answers with the agreement.
        val page = AppHost.backend.baseUrl() + "/xzIssueH5/userAgreement.html"
        assertEquals(page, web.lastLoadedUrl)
        assertTrue(URL(page).readText().contains("用户协议"))
        // The bridge is looked up under the name the screen registers with the WebView.
        val bridge = web.getJavascriptInterface("callJava") as UserAgreeActivity.JsInterface
        // The bridge answers according to the page last started: the backend's own page gets the
        // session's tel.
        web.webViewClient.onPageStarted(agree.findViewById(R.id.wb_etc), page, null)
        assertEquals(tel, bridge.getMessage("tel"))
        web.webViewClient.onPageStarted(agree.findViewById(R.id.wb_etc), "http://example.com/", null)
        assertEquals("", bridge.getMessage("tel")) // a page from another site gets no session

        info.findViewById<View>(R.id.ll_service_tel).performClick()
        // The call only starts after the confirmation dialog's button is pressed.
        AppHost.dialogButton()
        val call = shadowOf(info).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:12122", call.dataString)
    }

    @Test
    fun logoutClearsSessionKeepsAccountsAndDeviceId() {
        val index = mineTab()
        index.findViewById<View>(R.id.ll_logout).performClick()
        AppHost.dialogButton()
        assertTrue(AppHost.follow(index) is LoginActivity)
        // After logout the token reads as empty and SRCUSER is removed, while USED_ACCOUNT keeps
        // the tel and UUIQUEID keeps the device id.
        assertEquals("", SecurePrefs.getDecryptedString("TOKEN", ""))
        assertNull(SecurePrefs.getPrefs().getString("SRCUSER", null))
        assertEquals(hashSetOf(tel), SecurePrefs.getObject<HashSet<String>>("USED_ACCOUNT"))
        assertEquals(AppUtils.getDeviceId(RuntimeEnvironment.getApplication()),
            SecurePrefs.getDecryptedString("UUIQUEID", ""))
    }

    @Test
    fun backAsksFirstAndCancelKeepsSession() {
        val index = mineTab()
        index.onBackPressed()
        assertEquals("是否退出当前账号?", AppHost.dialogMessage())
        AppHost.dialogButton(DialogInterface.BUTTON_NEGATIVE)
        // follow returning index itself shows that no other screen was opened after cancelling.
        assertTrue(AppHost.follow(index) === index)
        assertTrue(SecurePrefs.getDecryptedString("TOKEN", "").isNotBlank())
    }

    @Test
    fun refusedTokenOpensLogin() {
        val index = mineTab(token = "unknown-token")
        // The first refused call sends the user to login and clears the stored token.
        assertTrue(AppHost.follow(index) is LoginActivity)
        assertEquals("", SecurePrefs.getDecryptedString("TOKEN", ""))
    }
}
