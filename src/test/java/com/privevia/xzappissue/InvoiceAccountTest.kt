package com.privevia.xzappissue

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.util2.SecurePrefs
import com.privevia.xzappissue.ui.index.IndexActivity
import com.privevia.xzappissue.ui.invoice.InvoiceAddEtcInfoActivity
import com.privevia.xzappissue.ui.invoice.InvoiceIndexActivity
import com.privevia.xzappissue.ui.invoice.TelCheckActivity
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceManagerActivity
import com.privevia.xzappissue.ui.invoice.myetc.InvoiceEtcDetailActivity
import com.privevia.xzappissue.ui.invoice.myetc.InvoiceMyEtcActivity
import com.privevia.xzappissue.ui.invoice.myreceipt.InvoiceMyReceiptEtcActivity
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity
import com.privevia.xzappissue.ui.invoice.writereceipt.InvoiceWriteReceiptEtcActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.binding.ActivityInvoiceAddEtcInfoBinding
import ui.binding.PhoneInputBinding

/** The invoice service's account jobs from the Home tab: log in (13), its home (14), adding a card (15). */
@RunWith(RobolectricTestRunner::class)
class InvoiceAccountTest : AppTest() {

    /**
     * Starts the app for a user logged in as the login job stores it (with [plate] bound to the
     * account, and logged in to the invoice service when [ticketId] is given) and taps the invoice
     * service card on the Home tab.
     */
    private fun invoiceService(tel: String, ticketId: String? = null, plate: String? = null): Activity {
        val srcUser = AppHost.backend.accounts.addUser(tel, "abc123!@#xyz")
        plate?.let { AppHost.backend.cards.bind(srcUser, it, 0) }
        SecurePrefs.putEncryptedString("TOKEN", AppHost.backend.issueToken(srcUser))
        SecurePrefs.putEncryptedString("SRCUSER", srcUser)
        SecurePrefs.putEncryptedString("TEL", tel)
        ticketId?.let { SecurePrefs.putEncryptedString("TICKET_ID", it) }
        val index = AppHost.start() as IndexActivity
        index.findViewById<View>(R.id.cv_invoice_service).performClick()
        return AppHost.follow(index)
    }

    /** The shown view with this text in [root]. */
    private fun text(root: View, text: String): View {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root)!!
    }

    private fun dialogButton(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which)

    /** Sends the login code to the user's phone and submits it ([wrong]: with its last digit changed). */
    private fun logIn(check: TelCheckActivity, tel: String, wrong: Boolean = false) {
        val form = check.getBinding<PhoneInputBinding>()
        form.tvInsTitle2.performClick()
        AppHost.idle()
        val code = AppHost.backend.lastCode(tel)
        form.editInsTitle.setText(if (wrong) code.dropLast(1) + (code.last() - '0' + 1) % 10 else code)
        form.btnSubmit.performClick()
    }

    @Test
    fun logsInWithTheCodeSentToTheUsersPhone() {
        val check = invoiceService("13900001301") as TelCheckActivity
        assertEquals("139****1301", check.getBinding<PhoneInputBinding>().tvInsTitle.text.toString())
        logIn(check, "13900001301")
        assertEquals(InvoiceIndexActivity::class.java, AppHost.follow(check).javaClass)
        assertTrue(ShadowToast.showedToast("验证码发送成功"))
        assertEquals(AppHost.backend.invoices.login("13900001301"), SecurePrefs.getDecryptedString("TICKET_ID", ""))
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndStays() {
        val check = invoiceService("13900001302") as TelCheckActivity
        logIn(check, "13900001302", wrong = true)
        assertEquals(check, AppHost.follow(check))
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertEquals("", SecurePrefs.getDecryptedString("TICKET_ID", ""))
    }

    @Test
    fun homeShowsTheFirstCardAndOpensTheInvoiceScreens() {
        val ticketId = AppHost.backend.invoices.login("13900001401")
        AppHost.backend.invoices.bind(ticketId, "54010125230000000202")
        val home = invoiceService("13900001401", ticketId) as InvoiceIndexActivity
        assertTrue(AppHost.visibleTexts(home).containsAll(listOf(
            "54010125230000000202", "藏D23456  黄色", "正常", "记账卡", "单位用户", "未关联发票抬头 >")))
        val root = home.window.decorView
        val links = listOf(
            text(root, "开具发票") to InvoiceWriteReceiptEtcActivity::class.java, text(root, "我的发票") to InvoiceMyReceiptEtcActivity::class.java,
            text(root, "抬头管理") to InvoiceManagerActivity::class.java, text(root, "查看全部") to InvoiceMyEtcActivity::class.java,
            home.findViewById<View>(R.id.llFirstEtc) to InvoiceEtcDetailActivity::class.java,
            text(root, "添加ETC卡") to InvoiceAddEtcInfoActivity::class.java, text(root, "关联抬头") to InvoiceRelateActivity::class.java)
        for ((link, screen) in links) {
            link.performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun addsOneOfTheUsersCardsWithTheCodeSentToTheCardsPhone() {
        val home = invoiceService("13900001501", AppHost.backend.invoices.login("13900001501"), "藏A12345")
        text(home.window.decorView, "添加ETC卡").performClick()
        val add = AppHost.follow(home) as InvoiceAddEtcInfoActivity
        val form = add.getBinding<ActivityInvoiceAddEtcInfoBinding>()
        form.existCardView.performClick()
        AppHost.idle()
        val cards = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_relate_etc_dialog_list)
        cards.measure(0, 0); cards.layout(0, 0, 1000, 1000)
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick() // 是否选择该ETC卡号
        AppHost.idle()
        assertEquals("54010126220000000101", form.editText.text.toString())

        form.submitView.performClick()
        AppHost.idle()
        assertEquals(listOf("13800000101", "藏A12345", "添加ETC卡"),
            listOf(form.telView, form.plateView, form.submitView).map { it.text.toString() })
        form.sendCodeView.performClick()
        AppHost.idle()
        form.codeEditText.setText(AppHost.backend.lastCode("13800000101"))
        form.submitView.performClick()
        AppHost.idle()
        assertEquals("ETC卡添加成功", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick() // 去关联发票抬头
        val relate = shadowOf(add).nextStartedActivity
        assertEquals(InvoiceRelateActivity::class.java.name, relate.component!!.className)
        assertEquals(hashSetOf("54010126220000000101"), relate.getSerializableExtra("TO_RELATE_ETC_HASHSET"))
    }
}
