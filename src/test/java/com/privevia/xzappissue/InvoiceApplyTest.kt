/*
 * Drives an invoice application end to end and the queries over applications and invoices, under
 * Robolectric against the fake backend. invoiceHome logs in, gets a ticket, binds a card to it
 * and, when a title is given, adds it through ApiClient before opening the home, so the UI starts
 * with a titled card. Tests walk the card list, trip selection, confirmation and result screens
 * and check the totals shown. They then read or write the backend through the same ApiClient
 * inside runBlocking. The tab helper switches months or query types by finding visible TabLayouts
 * anywhere in the window.
 */
package com.privevia.xzappissue

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.etc.invoice.InvoiceEtcViewModel
import app.net.api.ApiClient
import com.google.android.material.tabs.TabLayout
import com.privevia.xzappissue.ui.invoice.InvoiceIndexActivity
import com.privevia.xzappissue.ui.invoice.myreceipt.InvoiceDownSampleActivity
import com.privevia.xzappissue.ui.invoice.myreceipt.InvoiceGetActivity
import com.privevia.xzappissue.ui.invoice.myreceipt.InvoiceMyReceiptEtcActivity
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryByApplyActivity
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity
import com.privevia.xzappissue.ui.invoice.writereceipt.ConfirmWriteReceiptActivity
import com.privevia.xzappissue.ui.invoice.writereceipt.InvoiceWriteReceiptEtcActivity
import com.privevia.xzappissue.ui.invoice.writereceipt.ResumeInvoiceActivity
import com.privevia.xzappissue.ui.invoice.writereceipt.WriteReceiptResultActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Applying for a consumption invoice and querying the invoices, from the Home tab. */
@RunWith(RobolectricTestRunner::class)
class InvoiceApplyTest : AppTest() {

    /**
     * A logged-in user with an invoice account (TICKET_ID stored) holding [card], under a personal
     * title [title] when given; opens the invoice home. Returns it with the ticketId.
     */
    private fun invoiceHome(tel: String, card: String, title: String?): Pair<InvoiceIndexActivity, String> {
        AppHost.logIn(tel)
        val ticketId = AppHost.invoiceLogIn(tel)
        AppHost.backend.invoices.bind(ticketId, card)
        // Adds a title of type 1 with only its name and the ticket and card set; runBlocking makes
        // it finish before the home opens.
        title?.let { runBlocking { ApiClient.apiService.value.addInvoiceTitle(1, it, "", "", "", "", "", ticketId, card) } }
        // as binds tighter than the infix to, so the cast applies to the opened activity alone and
        // the pair is activity and ticket.
        return AppHost.openInvoiceService() as InvoiceIndexActivity to ticketId
    }

    /** Selects the shown tab [text] (a month, or a query type) and lets its page load. */
    private fun tab(activity: Activity, text: String) {
        // Walks the view tree recursively and keeps only shown TabLayouts, so tabs on hidden pages
        // are skipped; a TabLayout's own children are not searched.
        fun tabs(v: View): List<TabLayout> = if (v is TabLayout && v.isShown) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tabs(g.getChildAt(it)) } }.orEmpty()
        // single fails unless exactly one tab across all shown layouts has this text.
        tabs(activity.window.decorView).flatMap { t -> (0 until t.tabCount).map { t.getTabAt(it)!! } }.single { it.text == text }.select()
        AppHost.idle()
    }

    @Test
    fun appliesForATitledCardsSelectedTripsAndShowsTheResult() {
        val card = "54010125230000000202"
        val (home, ticketId) = invoiceHome("13900002001", card, "日喀则高原物流有限公司")
        val cards = AppHost.open(home, "开具发票") as InvoiceWriteReceiptEtcActivity
        AppHost.row(cards, R.id.rv_etc_list).performClick()
        val resume = AppHost.follow(cards) as ResumeInvoiceActivity
        // The card list's progress view is hidden once loading is done.
        assertEquals(View.GONE, (cards.viewModel as InvoiceEtcViewModel).progressVisibility.get())
        assertEquals("发票抬头：日喀则高原物流有限公司", AppHost.text(resume, R.id.tvTitleName))
        AppHost.row(resume, R.id.rvResumeInvoice).findViewById<View>(R.id.llAgreement).performClick() // 202612: one trip
        // Amounts are in fen and shown in yuan: the single trip is 5700, so the total shows
        // ￥57.00, matching sumAmount below.
        assertEquals("￥57.00", AppHost.text(resume, R.id.tvSelectTotalFee))
        // The button label carries the number of selected trips.
        val confirm = AppHost.open(resume, "去开票(1)") as ConfirmWriteReceiptActivity
        assertEquals("￥57.00", AppHost.text(confirm, R.id.tvConfirmSelectFee))
        // An e-mail is required; without it the confirm screen stays, as the third test shows.
        confirm.findViewById<EditText>(R.id.etInvoiceEmail).setText("wl@example.cn")
        val result = AppHost.open(confirm, "确认开票")
        assertEquals(WriteReceiptResultActivity::class.java, result.javaClass)
        AppHost.viewWithText(result, "返回首页").performClick()
        // Only the NEW_TASK bit is masked out, so other flags on the home intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(result).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        // Page size 999 returns every application for the month in one page.
        val applied = runBlocking { ApiClient.apiService.value.queryInvoiceByApply(card, "202612", ticketId, 1, 999)!!.module!! }
        // One application: 5700 fen, one invoice, with the title's name as buyer.
        assertEquals(listOf(5700, 1, "日喀则高原物流有限公司"), applied.single().let { listOf(it.sumAmount, it.sumInvoice, it.buyerName) })
    }

    @Test
    fun onlyATitledCardOpensItsTripsAnUntitledOneLeadsToRelatingATitle() {
        val (home, _) = invoiceHome("13900002002", "54010126220000000303", null)
        val cards = AppHost.open(home, "开具发票") as InvoiceWriteReceiptEtcActivity
        // An untitled card opens no trips; its dialog's button starts InvoiceRelateActivity with
        // the card in a HashSet extra.
        AppHost.row(cards, R.id.rv_etc_list).performClick()
        assertEquals("该卡片未关联抬头,请先关联抬头", AppHost.dialogMessage())
        AppHost.dialogButton()
        val relate = shadowOf(cards).nextStartedActivity
        assertEquals(InvoiceRelateActivity::class.java.name, relate.component!!.className)
        assertEquals(hashSetOf("54010126220000000303"), relate.getSerializableExtra("TO_RELATE_ETC_HASHSET"))
    }

    @Test
    fun theSelectedTripsFeesAreSummedAndOnlyASelectionCanBeApplied() {
        val (home, _) = invoiceHome("13900002003", "54010126220000000101", "扎西")
        val cards = AppHost.open(home, "开具发票") as InvoiceWriteReceiptEtcActivity
        AppHost.row(cards, R.id.rv_etc_list).performClick()
        val resume = AppHost.follow(cards) as ResumeInvoiceActivity // 202612: two trips, 2350 each
        // With nothing selected, the button starts no activity.
        resume.findViewById<View>(R.id.tvToWriteReceipt).performClick() // nothing selected: stays
        assertEquals(null, shadowOf(resume).nextStartedActivity)
        // Select all adds both trips: 2350 + 2350 = 4700 fen, shown as ￥47.00, with a count of 2.
        resume.findViewById<View>(R.id.llSelectAll).performClick()
        AppHost.idle()
        assertEquals(listOf("￥47.00", "去开票(2)"), listOf(AppHost.text(resume, R.id.tvSelectTotalFee), AppHost.text(resume, R.id.tvToWriteReceipt)))
        // Tapping the first row's check removes it, leaving 2350 fen, shown as ￥23.50, and a count
        // of 1.
        AppHost.row(resume, R.id.rvResumeInvoice, 0).findViewById<View>(R.id.llAgreement).performClick()
        assertEquals(listOf("￥23.50", "去开票(1)"), listOf(AppHost.text(resume, R.id.tvSelectTotalFee), AppHost.text(resume, R.id.tvToWriteReceipt)))
        val confirm = AppHost.open(resume, "去开票(1)") as ConfirmWriteReceiptActivity
        assertEquals("￥23.50", AppHost.text(confirm, R.id.tvConfirmSelectFee))
        // Without an e-mail, confirming returns the same activity and nothing is applied.
        assertEquals(confirm, AppHost.open(confirm, "确认开票")) // no e-mail: stays, nothing applied
    }

    @Test
    fun queriesAnApplicationAndItsInvoicesByMonthAndByTrip() {
        val card = "54010126220000000101"
        val (home, ticketId) = invoiceHome("13900002101", card, "扎西")
        runBlocking {
            val api = ApiClient.apiService.value
            val trip = api.queryTransRecords(card, "202611", ticketId, 1, 999)!!.module!!.single()
            // Applies through the API with the account's only title and the month's only trip, so
            // the query screens have one application to show.
            api.applyConsumeInvoice(card, "zx@example.cn", "202611", api.listInvoices(ticketId)!!.module!!.single().titleId, trip.tradeId, ticketId)!!.module!!
        }
        val receipts = AppHost.open(home, "我的发票") as InvoiceMyReceiptEtcActivity
        AppHost.row(receipts, R.id.rv_etc_list).performClick()
        val query = AppHost.follow(receipts) as QueryByApplyActivity
        tab(query, "202611")
        // The application row shows buyer name, total and invoice count.
        assertTrue(AppHost.visibleTexts(query).containsAll(listOf("扎西", "￥12.00", "1 张消费发票")))
        AppHost.row(query, R.id.rvQueryByApply).performClick()
        val down = AppHost.follow(query) as InvoiceDownSampleActivity
        // The invoice shows ￥12.00 in total, with ￥0.35 of tax.
        assertEquals(listOf("￥12.00", "￥0.35"), listOf(AppHost.text(down, R.id.tvTotalAmount), AppHost.text(down, R.id.tvTotalTaxAmount)))
        val back = Robolectric.buildActivity(InvoiceDownSampleActivity::class.java, down.intent).setup()
        // Stopping and restarting makes the screen fetch again; until waits for items, and a size
        // of exactly 1 shows the fetch replaced the list rather than appending to it.
        back.pause().stop().restart().resume() // the user returns to the invoice: it is fetched again
        AppHost.until { back.get().items.isNotEmpty() }
        assertEquals(1, back.get().items.size)

        tab(query, "按行程申请")
        AppHost.row(query, R.id.rvQueryByRoute).performClick()
        val get = AppHost.follow(query) as InvoiceGetActivity
        // Querying by trip lists exactly one invoice for that trip.
        assertEquals(1, get.findViewById<RecyclerView>(R.id.rvInvoiceGet).adapter!!.itemCount)
    }
}
