/*
 * Drives the My ETC screens under Robolectric against the fake backend. It covers listing a bound
 * card, its detail and clipboard copies, its bill page and unbinding, then binding a new card with
 * a code sent to the card owner's phone. Every test seeds the session and any cards through
 * AppHost before AppHost.start, then reaches EtcListActivity from the Mine tab of the started
 * IndexActivity, so the list loads what was seeded. The form helper fills the plate, colour and
 * vehicle type, then idles so the spinner callbacks run before verify is pressed. Results are read
 * from toasts, started activities, the clipboard and a reopened list.
 */
package com.privevia.xzappissue

import android.content.ClipboardManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privevia.xzappissue.ui.index.IndexActivity
import com.privevia.xzappissue.ui.index.home.EtcOrderActivity
import com.privevia.xzappissue.ui.myetc.AddEtcInfoActivity
import com.privevia.xzappissue.ui.myetc.EtcDetailActivity
import com.privevia.xzappissue.ui.myetc.EtcListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import ui.binding.VehiclePlateBinding

/** My ETC and binding a card, from the Mine tab of a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class EtcCardTest : AppTest() {
    /**
     * Set by myEtc; reopenMyEtc navigates from this activity's Mine tab, so myEtc must run before
     * any reopen.
     */
    private lateinit var index: IndexActivity

    /** Logs [tel] in the way the login job stores the session, with [plates] bound, and opens My ETC. */
    private fun myEtc(tel: String, vararg plates: Pair<String, Int>): EtcListActivity {
        // The returned user is the key that the backend's card store binds plates to.
        val srcUser = AppHost.logIn(tel)
        // Each pair is a plate and a colour position; position 0 is listed as 蓝色 in the first
        // test.
        plates.forEach { AppHost.backend.cards.bind(srcUser, it.first, it.second) }
        index = AppHost.start() as IndexActivity
        return reopenMyEtc()
    }

    /**
     * Every call opens a fresh list screen and advances one second of idle time so its load
     * finishes; the bind test calls it again to see the newly added card.
     */
    private fun reopenMyEtc(): EtcListActivity =
        (AppHost.open(AppHost.mineTab(index), R.id.item_my_etc) as EtcListActivity).also { AppHost.idle(Duration.ofSeconds(1)) }

    private fun row(list: EtcListActivity): View = AppHost.row(list, R.id.rv_etc_list)

    /** Opens the bind screen from My ETC and enters a plate (after the default province) and a colour position. */
    private fun addForm(list: EtcListActivity, number: String, colour: Int): Pair<AddEtcInfoActivity, VehiclePlateBinding> {
        // The add screen starts with a default province, so only the rest of the plate is typed
        // into the form.
        val add = AppHost.open(list, R.id.btn_add_etc_info) as AddEtcInfoActivity
        val form = add.getBinding<VehiclePlateBinding>()
        form.plateNumberView.setText(number)
        form.colorSpinner.setSelection(colour)
        // Vehicle type is fixed at position 1 for every test, so only plate and colour vary.
        form.vehicleTypeSpinner.setSelection(1)
        AppHost.idle()
        return add to form
    }

    @Test
    fun myEtcListsOpensDetailCopiesOpensBillAndUnbinds() {
        // The list row joins plate and colour name with two spaces, and shows the card state and
        // the card number.
        val list = myEtc("13900000901", "藏A12345" to 0)
        val texts = AppHost.visibleTexts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("藏A12345  蓝色", "正常", "54010126220000000101")))

        row(list).performClick()
        val detail = AppHost.follow(list) as EtcDetailActivity
        assertEquals("5401012601000101", AppHost.text(detail, R.id.tv_obu_id))
        assertEquals("储值卡账户", AppHost.text(detail, R.id.tv_account_type))
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // For both the card number and the OBU id, the copy control is the last child of the row
        // that holds the TextView; clicking it must put exactly that value in the clipboard's
        // first item.
        for ((id, copied) in listOf(R.id.tv_card_no to "54010126220000000101", R.id.tv_obu_id to "5401012601000101")) {
            val line = detail.findViewById<TextView>(id).parent as ViewGroup
            line.getChildAt(line.childCount - 1).performClick()
            assertEquals(copied, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }

        // The bill link inside the row starts EtcOrderActivity and passes the card number and an
        // H5 bill URL as extras.
        row(list).findViewById<View>(R.id.tv_show_fee_order).performClick()
        val bill = AppHost.follow(list) as EtcOrderActivity
        assertEquals("54010126220000000101", bill.intent.getStringExtra("cardNo"))
        assertTrue(bill.intent.getStringExtra("url")!!.endsWith("/h5/etcBill.html"))

        // A long press asks for confirmation; pressing the dialog button and idling lets the
        // unbind finish, after which the adapter has no rows.
        row(list).performLongClick()
        AppHost.dialogButton()
        AppHost.idle()
        assertTrue(ShadowToast.showedToast("解绑成功"))
        assertEquals(0, list.findViewById<RecyclerView>(R.id.rv_etc_list).adapter!!.itemCount)
    }

    @Test
    fun bindsACardWithTheOwnersCode() {
        // Colour position 2 matches the backend's record for this plate, so the first verify finds
        // the card and puts the owner's phone in the subtitle.
        val (add, form) = addForm(myEtc("13900001001"), "D23456", 2) // 黄色
        form.verifyView.performClick()
        AppHost.idle()
        assertEquals("13800000202", form.subtitleText.text.toString())
        // Tapping the title sends the code to the owner's phone, not to the logged-in user's, so
        // lastCode is read for the owner's number.
        form.titleText.performClick()
        AppHost.idle()
        form.codeEditText.setText(AppHost.backend.lastCode("13800000202"))
        form.verifyView.performClick()
        AppHost.idle()
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast())
        // A successful bind both toasts and finishes the add screen, and the reopened list shows
        // the plate with the default province in front.
        assertTrue(add.isFinishing)
        assertTrue(AppHost.visibleTexts(reopenMyEtc()).contains("藏D23456  黄色"))
    }

    @Test
    fun aTapOnThePlateOpensItsKeyboardOnce() {
        val add = AppHost.open(myEtc("13900001003"), R.id.btn_add_etc_info) as AddEtcInfoActivity
        val plate = add.findViewById<View>(R.id.et_vehicle_plate)
        val shown = ShadowDialog.getShownDialogs().size
        // A full down, move and up gesture at one point; the dialog count rising by exactly one
        // shows a single keyboard for the whole gesture.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
            plate.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        AppHost.idle()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun unknownPlateOrWrongCodeShowsTheServersMessage() {
        // Colour position 1 does not match the backend's record, so the lookup fails, its message
        // is toasted and the button keeps its 校验 label.
        val (add, form) = addForm(myEtc("13900001002"), "D23456", 1) // 蓝色: the issuer has it as yellow
        form.verifyView.performClick()
        AppHost.idle()
        assertEquals("未查询到该车辆的ETC卡信息，请核对车牌号与车牌颜色", ShadowToast.getTextOfLatestToast())
        assertEquals("校验", form.verifyView.text.toString())

        // Switching to the matching colour lets verify succeed, so a code is sent to the owner.
        form.colorSpinner.setSelection(2)
        AppHost.idle()
        form.verifyView.performClick()
        AppHost.idle()
        form.titleText.performClick()
        AppHost.idle()
        val code = AppHost.backend.lastCode("13800000202")
        // Always differs from the sent code: 000000 unless that was the code sent, in which case
        // 111111.
        form.codeEditText.setText(if (code == "000000") "111111" else "000000")
        form.verifyView.performClick()
        AppHost.idle()
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A wrong code leaves the add screen open.
        assertFalse(add.isFinishing)
    }
}
