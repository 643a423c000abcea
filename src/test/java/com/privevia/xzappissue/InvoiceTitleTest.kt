/*
 * Drives the invoice title and card screens end to end under Robolectric. Each test starts from
 * the invoice home of a fresh user whose cards are bound on the backend directly. Helpers log in,
 * open the home, add titles through the add screen and click views by their text. Each action is
 * followed by AppHost.idle, so dialogs and toasts exist before the next assertion. Screens are
 * chained by acting on a view and following the activity it starts, so each test walks the path a
 * user would. The assertions read the texts the real adapters render.
 */
package com.privevia.xzappissue

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.privevia.xzappissue.ui.invoice.InvoiceIndexActivity
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceAddActivity
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceManagerActivity
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceModifyActivity
import com.privevia.xzappissue.ui.invoice.myetc.InvoiceEtcDetailActivity
import com.privevia.xzappissue.ui.invoice.myetc.InvoiceMyEtcActivity
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The invoice service's title and card jobs from the Home tab: titles, relating, cards. */
@RunWith(RobolectricTestRunner::class)
class InvoiceTitleTest : AppTest() {
    /**
     * Extra card numbers for tests that need more than one card. Each test also logs in with its
     * own phone number, so no two tests share an account.
     */
    private val card2 = "54010125230000000202"
    private val card3 = "54010126220000000303"

    /** A logged-in user with an invoice account (TICKET_ID as the invoice login stores it) holding [cards]. */
    private fun invoiceHome(tel: String, vararg cards: String): InvoiceIndexActivity {
        // The app login comes first, then the separate invoice login, whose ticket is needed to
        // bind the cards.
        AppHost.logIn(tel)
        val ticketId = AppHost.invoiceLogIn(tel)
        cards.forEach { AppHost.backend.invoices.bind(ticketId, it) }
        val home = AppHost.openInvoiceService() as InvoiceIndexActivity
        // Waits until the home has loaded the bound cards, so callers can open card screens
        // straight away.
        AppHost.until { home.invoiceCards.isNotEmpty() }
        return home
    }

    /** Clicks the shown view with [text] and lets the screen answer (a dialog, a toast) without leaving it. */
    private fun click(activity: Activity, text: String) {
        AppHost.viewWithText(activity, text).performClick()
        AppHost.idle()
    }

    /** Adds a title through the add screen opened from the manager; back on the manager afterwards. */
    private fun addTitle(manager: Activity, type: Int, name: String, taxNum: String = "", relateFirstCard: Boolean = false): Activity {
        // The spinner position picks the title type. The tests use 1 for a personal title and 2
        // for a unit title with a tax number.
        val add = AppHost.open(manager, "添加抬头") as InvoiceAddActivity
        add.findViewById<Spinner>(R.id.sp_invoice_type).setSelection(type)
        // Idling lets the selection's listener run before the fields are filled.
        AppHost.idle()
        add.findViewById<EditText>(R.id.et_unit_name).setText(name)
        add.findViewById<EditText>(R.id.buyerTaxpayerCode).setText(taxNum)
        // Relating picks the first row of the card dialog and then confirms the dialog.
        if (relateFirstCard) {
            click(add, "选择")
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<RecyclerView>(R.id.rv_relate_etc_dialog_list).findViewHolderForAdapterPosition(0)!!
                .itemView.findViewById<View>(R.id.ll_select_item).performClick()
            dialog.findViewById<View>(R.id.icon_confirm_select).performClick()
            AppHost.idle()
        }
        add.findViewById<View>(R.id.btn_confirm).performClick()
        AppHost.idle()
        // Success comes as a dialog. Its button dismisses it, and the screen is expected to start
        // the manager, which follow returns.
        assertEquals("添加发票抬头成功", AppHost.dialogMessage())
        AppHost.dialogButton()
        return AppHost.follow(add)
    }

    @Test
    fun addsAUnitTitleWithACardAndShowsItInTheManager() {
        val manager = AppHost.open(invoiceHome("13900001701", card2), "抬头管理") as InvoiceManagerActivity
        val back = addTitle(manager, 2, "拉萨某某有限公司", "91540100MA6T000001", relateFirstCard = true)
        assertEquals(InvoiceManagerActivity::class.java, back.javaClass)
        // Polls until the relation count appears, then checks the title count, name, tax number
        // and card count together. On failure the message lists every visible text.
        AppHost.until { AppHost.visibleTexts(back).contains("关联ETC卡 1 张") }
        val texts = AppHost.visibleTexts(back)
        assertTrue(texts.toString(), texts.containsAll(listOf("1 个发票抬头", "拉萨某某有限公司", "91540100MA6T000001", "关联ETC卡 1 张")))
    }

    @Test
    fun modifiesATitleAndRelatesItsCardsFromTheManager() {
        val manager = AppHost.open(invoiceHome("13900001601", card2, card3), "抬头管理") as InvoiceManagerActivity
        val listed = addTitle(manager, 1, "张三")
        // modify the name
        AppHost.row(listed, R.id.rv_invoice_manager_list).performClick()
        val modify = AppHost.follow(listed) as InvoiceModifyActivity
        assertEquals("张三", modify.findViewById<EditText>(R.id.buyerName).text.toString())
        modify.findViewById<EditText>(R.id.buyerName).setText("张三丰")
        click(modify, "保存")
        assertEquals("修改发票抬头成功", AppHost.dialogMessage())
        AppHost.dialogButton()
        val manager2 = AppHost.follow(modify)
        // "关联ETC卡 0 张" -> the cards to relate -> pick one -> relate
        AppHost.row(manager2, R.id.rv_invoice_manager_list).findViewById<View>(R.id.tvBindCardNum).performClick()
        AppHost.idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Picks position 1, the second of the two bound cards.
        dialog.findViewById<RecyclerView>(R.id.rv_relate_etc_dialog_list).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.ll_select_item).performClick()
        dialog.findViewById<View>(R.id.icon_confirm_select).performClick()
        AppHost.idle()
        assertEquals("关联发票抬头成功", AppHost.dialogMessage())
        AppHost.dialogButton()
        assertTrue(AppHost.visibleTexts(manager2).containsAll(listOf("张三丰", "关联ETC卡 1 张")))
    }

    @Test
    fun titleWithBoundCardsCannotBeDeletedOneWithoutCan() {
        val manager = AppHost.open(invoiceHome("13900001602", card3), "抬头管理") as InvoiceManagerActivity
        addTitle(manager, 1, "李四", relateFirstCard = true)
        val listed = addTitle(manager, 1, "王五")
        // Row 0 is the title added with a card, so its long click ends in a refusal message
        // instead of a delete prompt.
        AppHost.row(listed, R.id.rv_invoice_manager_list, 0).performLongClick()
        assertEquals("抬头有绑定卡，不支持删除", AppHost.dialogMessage())
        AppHost.dialogButton()
        // Long-clicking the title without cards asks for confirmation first. The first
        // dialogButton confirms; the next one dismisses the success message.
        AppHost.row(listed, R.id.rv_invoice_manager_list, 1).performLongClick()
        AppHost.dialogButton()
        assertEquals("删除发票抬头成功", AppHost.dialogMessage())
        AppHost.dialogButton()
        // Only the title without cards is gone, leaving one.
        assertEquals("1 个发票抬头", AppHost.text(listed, R.id.tv_total_invoice))
    }

    @Test
    fun relatesACardSelectedInTheCardListToAPickedTitle() {
        val index = invoiceHome("13900001801", card2, card3)
        addTitle(AppHost.open(index, "抬头管理"), 1, "赵六")
        val cards = AppHost.open(index, "查看全部") as InvoiceMyEtcActivity
        // ll_select_relate toggles the row's selection, and the counter then shows one selected
        // card.
        AppHost.row(cards, R.id.rv_etc_list).findViewById<View>(R.id.ll_select_relate).performClick()
        assertEquals("ETC卡 1 张", AppHost.text(cards, R.id.tv_select_amount))
        val relate = AppHost.open(cards, "关联抬头") as InvoiceRelateActivity
        AppHost.row(relate, R.id.rv_invoice_relate_list).performClick()
        // Picking a title asks for confirmation. The result comes as a toast, not a dialog.
        AppHost.dialogButton()
        assertEquals("关联发票抬头成功", ShadowToast.getTextOfLatestToast())
        // Reopening the manager from the home shows the new relation counted there.
        assertTrue(AppHost.visibleTexts(AppHost.open(index, "抬头管理")).contains("关联ETC卡 1 张"))
    }

    @Test
    fun deletesATitleFromTheRelateScreen() {
        val index = invoiceHome("13900001802", card2)
        val manager = AppHost.open(index, "抬头管理")
        addTitle(manager, 1, "孙七")
        addTitle(manager, 1, "周八")
        val cards = AppHost.open(index, "查看全部") as InvoiceMyEtcActivity
        AppHost.row(cards, R.id.rv_etc_list).findViewById<View>(R.id.ll_select_relate).performClick()
        val relate = AppHost.open(cards, "关联抬头") as InvoiceRelateActivity
        // A long click on the first title plus a confirmation deletes it. The count is polled
        // because the list reloads after the backend call.
        AppHost.row(relate, R.id.rv_invoice_relate_list).performLongClick()
        AppHost.dialogButton()
        AppHost.until { AppHost.text(relate, R.id.tv_total_invoice) == "1 个发票抬头" }
        assertEquals("1 个发票抬头", AppHost.text(relate, R.id.tv_total_invoice))
    }

    @Test
    fun listsCardsOpensADetailAndUnbindsIt() {
        val cards = AppHost.open(invoiceHome("13900001901", card2, card3), "查看全部") as InvoiceMyEtcActivity
        // Both bound cards are counted, and the first card number is listed.
        assertTrue(AppHost.visibleTexts(cards).containsAll(listOf("共 2 张ETC卡", card2)))
        AppHost.row(cards, R.id.rv_etc_list).performClick()
        val detail = AppHost.follow(cards) as InvoiceEtcDetailActivity
        // The detail shows the card with its vehicle's plate and colour as the backend holds them.
        assertTrue(AppHost.visibleTexts(detail).containsAll(listOf(card2, "藏D23456  黄色")))
        click(detail, "解绑ETC卡")
        AppHost.dialogButton()
        assertEquals("ETC卡解绑成功", ShadowToast.getTextOfLatestToast())
        // After unbinding, the list screen is started again with one card, and the detail
        // finishes.
        val after = AppHost.follow(detail)
        assertTrue(AppHost.visibleTexts(after).contains("共 1 张ETC卡"))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun returningToTheCardListClearsItsSelection() {
        invoiceHome("13900001902", card2, card3)
        // Built with its own controller instead of opened from the home, so the test can drive the
        // screen's lifecycle.
        val cards = Robolectric.buildActivity(InvoiceMyEtcActivity::class.java).setup()
        AppHost.until { cards.get().cardAdapter.itemCount == 2 }
        AppHost.row(cards.get(), R.id.rv_etc_list).findViewById<View>(R.id.ll_select_relate).performClick()
        // Leaving and coming back through restart must clear the row selected before.
        cards.pause().stop().restart().resume()
        AppHost.idle()
        assertEquals("ETC卡 0 张", AppHost.text(cards.get(), R.id.tv_select_amount))
    }

    @Test
    fun aRecreatedModifyScreenTakesBackItsCardQuery() {
        val listed = addTitle(AppHost.open(invoiceHome("13900001603", card2), "抬头管理"), 1, "钱九")
        AppHost.row(listed, R.id.rv_invoice_manager_list).performClick()
        // The modify screen is built from the intent the manager started, so it gets the same
        // extras and can be recreated.
        val modify = Robolectric.buildActivity(InvoiceModifyActivity::class.java, shadowOf(listed).nextStartedActivity).setup()
        click(modify.get(), "选择")
        ShadowDialog.getLatestDialog().dismiss()
        modify.recreate() // rotated: the card query's result comes again before the dialog is opened
        AppHost.idle()
        // Exactly one card: the repeated result must neither be lost nor appended twice.
        assertEquals(listOf(card2), modify.get().relateEtcList.map { it.cardId })
    }

    @Test
    fun theTypeDropdownsHintRowLeavesTheNameLabel() {
        val add = AppHost.open(AppHost.open(invoiceHome("13900001702", card2), "抬头管理"), "添加抬头") as InvoiceAddActivity
        val types = add.findViewById<Spinner>(R.id.sp_invoice_type)
        // A down touch is dispatched on the row view built for position 1, rather than setting a
        // selection. The label reads "姓名:" afterwards.
        types.adapter.getDropDownView(1, null, types).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals("姓名:", AppHost.text(add, R.id.tvLabelName))
        // The view built for the unit row is passed back as the recycled view for row 0, the hint
        // row. A touch on that reused view must not act as the unit row did, so the label stays
        // "姓名:".
        val unitRow = types.adapter.getDropDownView(2, null, types)
        types.adapter.getDropDownView(0, unitRow, types).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals("姓名:", AppHost.text(add, R.id.tvLabelName))
    }
}
