/*
 * Covers the invoice service's login by phone code, the links on its home screen, and adding a
 * card to the invoice account, under Robolectric against the fake backend. invoiceService seeds
 * the app login, an optional bound plate and an optional invoice login, then opens the service.
 * Without an invoice login it lands on TelCheckActivity; with one it lands on
 * InvoiceIndexActivity. A successful login stores the ticket id under TICKET_ID in SecurePrefs,
 * and it must equal what the backend's invoices.login gives for the same phone. Navigation is
 * checked either by following to the next activity or by reading the next started intent from the
 * Robolectric shadow.
 */
package com.privevia.xzappissue

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.SecurePrefs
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.binding.ActivityInvoiceAddEtcInfoBinding
import ui.binding.PhoneInputBinding

/** The invoice service's account jobs from the Home tab: log in, its home, adding a card. */
@RunWith(RobolectricTestRunner::class)
class InvoiceAccountTest : AppTest() {

    /**
     * Starts the app for a user logged in as the login job stores it (with [plate] bound to the
     * account, and logged in to the invoice service when [invoice] says) and opens the invoice service.
     */
    private fun invoiceService(tel: String, invoice: Boolean = false, plate: String? = null): Activity {
        // The returned user is what cards.bind expects; the plate is bound only when given, always
        // with colour 0.
        val srcUser = AppHost.logIn(tel)
        plate?.let { AppHost.backend.cards.bind(srcUser, it, 0) }
        // Logging in to the invoice service before opening it makes the service start at its home
        // instead of the phone check.
        if (invoice) AppHost.invoiceLogIn(tel)
        return AppHost.openInvoiceService()
    }

    /** Sends the login code to the user's phone and submits it ([wrong]: with its last digit changed). */
    private fun logIn(check: TelCheckActivity, tel: String, wrong: Boolean = false) {
        val form = check.getBinding<PhoneInputBinding>()
        // This view sends the code to the phone; idling lets the send finish so lastCode has a
        // value.
        form.tvInsTitle2.performClick()
        AppHost.idle()
        val code = AppHost.backend.lastCode(tel)
        // A wrong code changes only its last digit, by one modulo 10; for example 123459 becomes
        // 123450, so it never equals the sent code.
        form.editInsTitle.setText(if (wrong) code.dropLast(1) + (code.last() - '0' + 1) % 10 else code)
        form.btnSubmit.performClick()
    }

    @Test
    fun logsInWithTheCodeSentToTheUsersPhone() {
        val check = invoiceService("13900001301") as TelCheckActivity
        // The masked phone keeps the first three and last four digits.
        assertEquals("139****1301", check.getBinding<PhoneInputBinding>().tvInsTitle.text.toString())
        logIn(check, "13900001301")
        assertEquals(InvoiceIndexActivity::class.java, AppHost.follow(check).javaClass)
        assertTrue(ShadowToast.showedToast("验证码发送成功"))
        // invoices.login gives the same ticket for a phone on each call, so it can be compared
        // both with the encrypted preference and with the view model's state.
        assertEquals(AppHost.backend.invoices.login("13900001301"), SecurePrefs.getDecryptedString("TICKET_ID", ""))
        assertEquals(AppHost.backend.invoices.login("13900001301"), check.viewModel.uiState.value!!.data)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndStays() {
        val check = invoiceService("13900001302") as TelCheckActivity
        logIn(check, "13900001302", wrong = true)
        // A rejected code starts no screen, so follow returns the check activity itself.
        assertEquals(check, AppHost.follow(check))
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // Nothing is stored under TICKET_ID, so the given default "" comes back.
        assertEquals("", SecurePrefs.getDecryptedString("TICKET_ID", ""))
    }

    @Test
    fun homeShowsTheFirstCardAndOpensTheInvoiceScreens() {
        // The card is bound to this phone's invoice ticket before the service opens, so the home
        // shows it as the first card.
        AppHost.backend.invoices.bind(AppHost.backend.invoices.login("13900001401"), "54010125230000000202")
        val home = invoiceService("13900001401", invoice = true) as InvoiceIndexActivity
        // The first card shows its number, plate and colour, state, card type and user type, plus
        // a prompt to relate a title because none is linked.
        assertTrue(AppHost.visibleTexts(home).containsAll(listOf(
            "54010125230000000202", "藏D23456  黄色", "正常", "记账卡", "单位用户", "未关联发票抬头 >")))
        // Finds a view on the home screen by its visible text.
        fun text(text: String) = AppHost.viewWithText(home, text)
        val links = listOf(
            text("开具发票") to InvoiceWriteReceiptEtcActivity::class.java, text("我的发票") to InvoiceMyReceiptEtcActivity::class.java,
            text("抬头管理") to InvoiceManagerActivity::class.java, text("查看全部") to InvoiceMyEtcActivity::class.java,
            home.findViewById<View>(R.id.llFirstEtc) to InvoiceEtcDetailActivity::class.java,
            text("添加ETC卡") to InvoiceAddEtcInfoActivity::class.java, text("关联抬头") to InvoiceRelateActivity::class.java)
        // nextStartedActivity removes the intent it returns, so each click is checked against only
        // the screen it started.
        for ((link, screen) in links) {
            link.performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun addsOneOfTheUsersCardsWithTheCodeSentToTheCardsPhone() {
        // The plate is bound to the app account only, so it appears among the user's existing
        // cards rather than on the invoice account.
        val home = invoiceService("13900001501", invoice = true, plate = "藏A12345")
        val add = AppHost.open(home, "添加ETC卡") as InvoiceAddEtcInfoActivity
        val form = add.getBinding<ActivityInvoiceAddEtcInfoBinding>()
        form.existCardView.performClick()
        AppHost.idle()
        val cards = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_relate_etc_dialog_list)
        // The dialog's list is measured and laid out by hand with fixed bounds so that a holder
        // exists for row 0.
        cards.measure(0, 0); cards.layout(0, 0, 1000, 1000)
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Confirming the choice fills the card number into the form.
        AppHost.dialogButton() // 是否选择该ETC卡号
        assertEquals("54010126220000000101", form.editText.text.toString())

        // The first submit looks the card up and shows its owner's phone and plate; the button
        // keeps its label for the second step.
        form.submitView.performClick()
        AppHost.idle()
        assertEquals(listOf("13800000101", "藏A12345", "添加ETC卡"),
            listOf(form.telView, form.plateView, form.submitView).map { it.text.toString() })
        // The code goes to the card's phone, so lastCode is read for that number.
        form.sendCodeView.performClick()
        AppHost.idle()
        form.codeEditText.setText(AppHost.backend.lastCode("13800000101"))
        form.submitView.performClick()
        AppHost.idle()
        assertEquals("ETC卡添加成功", AppHost.dialogMessage())
        // The success dialog's button starts InvoiceRelateActivity with the new card in a HashSet
        // extra.
        AppHost.dialogButton() // 去关联发票抬头
        val relate = shadowOf(add).nextStartedActivity
        assertEquals(InvoiceRelateActivity::class.java.name, relate.component!!.className)
        assertEquals(hashSetOf("54010126220000000101"), relate.getSerializableExtra("TO_RELATE_ETC_HASHSET"))
    }

    @Test
    fun aRecreatedAddScreenTakesBackTheCardListItLoaded() {
        invoiceService("13900001502", invoice = true, plate = "藏A12345")
        // Built directly so that the controller can recreate it; setup takes it through create,
        // start and resume.
        val add = Robolectric.buildActivity(InvoiceAddEtcInfoActivity::class.java).setup()
        add.get().getBinding<ActivityInvoiceAddEtcInfoBinding>().existCardView.performClick()
        AppHost.idle()
        // The dialog is dismissed once the card list has loaded, so the list is already held when
        // the screen is recreated.
        ShadowDialog.getLatestDialog().dismiss()
        // After recreation the new instance must show the one card again, not an empty list and
        // not the card twice.
        add.recreate() // rotated: the list result comes again before the dialog is opened
        AppHost.idle()
        add.get().getBinding<ActivityInvoiceAddEtcInfoBinding>().existCardView.performClick()
        AppHost.idle()
        assertEquals(1, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_relate_etc_dialog_list).adapter!!.itemCount)
    }
}
