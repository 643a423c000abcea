/*
 * These Robolectric tests drive the Mine tab's screens and then check two things: what the UI
 * reports, and what the in-memory backend at AppHost.backend has stored for the account. Each job
 * logs in with its own phone number through mineTab and opens the job's screen from the tab with
 * AppHost.open. It then fills the views and clicks submit inside AppHost.toastAfter, whose result
 * is compared with the expected text. The password tests expect the account to start with the
 * password that changesPassword passes as the old one.
 */
package com.privevia.xzappissue

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.privevia.xzappissue.ui.advice.AdviceActivity
import com.privevia.xzappissue.ui.index.IndexActivity
import com.privevia.xzappissue.ui.index.mine.MineFragment
import com.privevia.xzappissue.ui.settings.AccountActivity
import com.privevia.xzappissue.ui.settings.PwdModifyActivity
import common.util.ToastUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.net.URL
import ui.binding.WordCountBinding

/** The Mine tab's jobs: change the password, profile and avatar, feedback. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest : AppTest() {

    /** A registered user logged in the way the login job stores the session, on the Mine tab. */
    private fun mineTab(tel: String): IndexActivity {
        // The session is stored before the tab is opened, so the tab opens for this tel.
        AppHost.logIn(tel)
        return AppHost.mineTab()
    }

    /** The Mine tab's "complete your profile" tip once its user/queryUser answer is in. */
    private fun tip(index: IndexActivity): Int {
        // Pending main-looper work runs first, so the Mine fragment exists before the lookup.
        AppHost.idle()
        // The nav host's child manager holds the shown destination, and first() takes it as the
        // MineFragment; any other fragment there fails the cast.
        val mine = index.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as MineFragment
        // Reading the tip before userInfo has a tel would see the view as it was before the
        // queryUser answer arrived.
        AppHost.until { mine.userInfo?.tel != null }
        return mine.requireView().findViewById<View>(R.id.tvWriteUserInfoTip).visibility
    }

    private fun changePassword(tel: String, old: String): String? {
        // The cast throws ClassCastException if the pwd item opens any other screen.
        val screen = AppHost.open(mineTab(tel), R.id.item_pwd_modify) as PwdModifyActivity
        screen.findViewById<TextView>(R.id.et_modify_old_pwd).text = old
        screen.findViewById<TextView>(R.id.et_modify_new_pwd).text = "new456$%^abcd"
        return AppHost.toastAfter { screen.findViewById<View>(R.id.btn_modify_submit).performClick() }
    }

    @Test
    fun changesPassword() {
        assertEquals("密码修改成功", changePassword("13800000101", "abc123!@#xyz"))
        // AccountApi.modifyPassword stores newPassword exactly as sent, so this equality shows
        // that the app sent ToastUtil.md5 of the typed text.
        assertEquals(ToastUtil.md5("new456$%^abcd"), AppHost.backend.accounts.byTel("13800000101").password)
    }

    @Test
    fun wrongOldPasswordIsRefused() {
        assertEquals("原密码错误", changePassword("13800000102", "wrong123!@#x"))
        // modifyPassword throws before it assigns, so a refused change leaves the stored hash as
        // it was.
        assertEquals(ToastUtil.md5("abc123!@#xyz"), AppHost.backend.accounts.byTel("13800000102").password)
    }

    @Test
    fun editsProfileAndAvatar() {
        val index = mineTab("13800000103")
        // The new account has sex and age -1 and no address or image, and the tip shows.
        assertEquals(View.VISIBLE, tip(index))
        val account = AppHost.open(index, R.id.item_account_info) as AccountActivity
        // The stored value is expected to be one less than the spinner position: position 2 gives
        // sex 1, and position 3 gives age 2.
        account.findViewById<AppCompatSpinner>(R.id.sp_sex).setSelection(2)
        account.findViewById<AppCompatSpinner>(R.id.sp_age).setSelection(3)
        // The address picker asks for confirmation in a dialog; dialogButton presses its button,
        // and the later isNotBlank check only requires some address.
        account.findViewById<View>(R.id.tv_address).performClick()
        AppHost.dialogButton()
        assertEquals("用户信息修改成功", AppHost.toastAfter { account.findViewById<View>(R.id.btnSubmitUserInfo).performClick() })

        // Album: the picker asks the device's gallery, whose answer the host gives.
        account.findViewById<View>(R.id.ll_choose_pic).performClick()
        // The photo source choice is a popup window, reached through the application's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_album).performClick()
        val picker = AppHost.follow(account)
        // The picker asked for a result from the gallery; that request is answered here.
        val gallery = shadowOf(picker).nextStartedActivityForResult
        val photo = byteArrayOf(1, 2, 3, 4)
        val uri = Uri.parse("content://gallery/photo/1")
        // The content resolver will open this uri onto the four bytes, as the gallery's file would
        // be read.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(photo))
        // The gallery's answer goes back to the picker, which sets its own resultCode and
        // resultIntent from it.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(uri))
        val upload = AppHost.toastAfter {
            // The account screen's own request is answered with the picker's result, which starts
            // the upload.
            shadowOf(account).receiveResult(
                shadowOf(account).nextStartedActivityForResult.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent
            )
        }
        assertEquals("用户头像修改成功", upload)

        val user = AppHost.backend.accounts.byTel("13800000103")
        assertEquals(1, user.sex)
        assertEquals(2, user.age)
        assertTrue(user.address.isNotBlank())
        // AccountApi.upload serves the uploaded bytes at a fresh path and stores that URL in
        // image, so reading it back proves that the bytes arrived unchanged.
        assertArrayEquals(photo, URL(user.image).readBytes())
        // Back on the Mine tab the profile is complete: the tip goes.
        index.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
        // Leaving for the home tab and returning makes the tab query the user again.
        assertEquals(View.GONE, tip(AppHost.mineTab(index)))
    }

    private fun advice(text: String): AdviceActivity {
        // Both feedback tests use this account; blankFeedbackIsNotSent counts opinions first for
        // that reason.
        val advice = AppHost.open(mineTab("13800000104"), R.id.item_advice) as AdviceActivity
        advice.findViewById<TextView>(R.id.et_advice).text = text
        return advice
    }

    @Test
    fun sendsFeedback() {
        val advice = advice("收费站排队太久")
        // The text has seven characters, which the counter shows first.
        assertEquals("7/200字", AppHost.text(advice, R.id.tv_word_count))
        // Masking with TYPE_MASK_CLASS compares only the class bits, so flags such as multi-line
        // do not affect the check.
        assertEquals(InputType.TYPE_CLASS_TEXT, advice.findViewById<TextView>(R.id.et_advice).inputType and InputType.TYPE_MASK_CLASS)
        assertEquals("意见反馈提交成功", AppHost.toastAfter { (advice.binding as WordCountBinding).tvInsTitle.performClick() })
        // opinions() returns a copy in arrival order, so last() is the text just sent.
        assertEquals("收费站排队太久", AppHost.backend.accounts.opinions().last())
    }

    @Test
    fun blankFeedbackIsNotSent() {
        val sent = AppHost.backend.accounts.opinions().size
        (advice("   ").binding as WordCountBinding).tvInsTitle.performClick()
        AppHost.idle()
        // AccountApi would also refuse a whitespace context through need(), so the unchanged count
        // alone would not show that the app held the call back; the absent toast does.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(sent, AppHost.backend.accounts.opinions().size)
    }
}
