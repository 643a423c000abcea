/*
 * Checks the ETC order list and the activation screens, each built straight from its class and
 * given an idle second after setup. The list test seeds the backend with two orders of the
 * logged-in user and one order of another user. It then moves the start date past today and
 * finally binds one adapter row twice by hand to check its text colour. The activation test only
 * checks what each screen shows when it opens.
 */
package com.privevia.xzappissue

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import app.eltera.order.OrderListAdapter
import com.privevia.xzappissue.model.bean.eltera.QueryOrderListBean
import com.privevia.xzappissue.ui.eltera.EtcOrderListActivity
import com.privevia.xzappissue.ui.issueactive.ActiveGuideActivity
import com.privevia.xzappissue.ui.issueactive.IssueActiveActivity
import com.privevia.xzappissue.ui.issueactive.IssueVehicleCheckActivity
import com.privevia.xzappissue.ui.issueactive.ObuActivieResultActivity
import com.privevia.xzappissue.ui.issueactive.ObuEtcConnectActivity
import com.privevia.xzappissue.ui.issueactive.ObuInstallUploadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate

/** The ETC order list and the OBU activation screens, opened as the host would. */
@RunWith(RobolectricTestRunner::class)
class IssueOrderActiveTest : AppTest() {
    /**
     * Builds and sets up the screen, then lets a second of queued work run before the caller
     * checks it.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().get().also { AppHost.idle(Duration.ofSeconds(1)) }

    @Test
    fun orderListShowsTheUsersOrdersOfTheRangeWithStatusAndCount() {
        val user = AppHost.logIn("13900000923")
        // The first order gets status 3. The second stays as added, and the third belongs to
        // another user and must not be listed.
        val saved = AppHost.backend.issues.addOrder(user, 0, "540102199001010055", "藏A23001", 0).apply { status = 3 }
        AppHost.backend.issues.addOrder(user, 0, "540102199001010055", "藏B23002", 1)
        AppHost.backend.issues.addOrder(AppHost.backend.accounts.addUser("13900000924", "x"), 0, "540102199001010066", "藏C23003", 0)
        AppHost.start()

        val list = open(EtcOrderListActivity::class.java)
        val total = list.findViewById<TextView>(R.id.tv_etc_order_total)
        AppHost.until { total.text.isNotEmpty() }
        val texts = AppHost.visibleTexts(list)
        // Only this user's two orders are counted. Plate colour 1 reads 黄色 and 0 reads 蓝色. Status
        // 3 reads 保存订单信息 while the unsaved order shows its incomplete text, and the saved order's
        // time appears as stored.
        assertTrue(texts.toString(), texts.containsAll(listOf("ETC订单", "共有2张ETC卡", "藏B23002", "黄色", "保存信息尚未完善订单",
            "藏A23001", "蓝色", "保存订单信息", saved.orderTime)))
        assertFalse(texts.toString(), "藏C23003" in texts)

        // a start date after today (the end) leaves no order in the range
        list.findViewById<View>(R.id.tv_etc_order_date_start).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val tomorrow = LocalDate.now().plusDays(1)
        // The picker's month is zero-based, hence monthValue - 1.
        picker.updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the count to change once the new start date has reloaded the list.
        AppHost.until { total.text.toString() != "共有2张ETC卡" }
        assertEquals("共有0张ETC卡", total.text.toString())
        assertFalse("藏A23001" in AppHost.visibleTexts(list))

        // a row bound to a white plate and then reused for a blue one shows white text again
        val adapter = OrderListAdapter(list, arrayListOf(QueryOrderListBean().apply { plateColor = 3 }, QueryOrderListBean()))
        val row = adapter.onCreateViewHolder(FrameLayout(list), 0) as OrderListAdapter.OrderViewHolder
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals(Color.WHITE, row.plateColor.currentTextColor)
    }

    @Test
    fun activationScreensOpenWithTheirLayouts() {
        AppHost.start()
        for ((type, title) in listOf(IssueActiveActivity::class.java to "发行激活", ActiveGuideActivity::class.java to "激活指引",
                ObuEtcConnectActivity::class.java to "连接OBU设备", ObuInstallUploadActivity::class.java to "上传OBU安装照片",
                ObuActivieResultActivity::class.java to "OBU激活结果")) {
            // Each activation screen must show its own title text.
            assertTrue(type.simpleName, title in AppHost.visibleTexts(open(type)))
        }
        val check = open(IssueVehicleCheckActivity::class.java)
        assertEquals(check.getString(R.string.issue_active), AppHost.text(check, R.id.titleText))
        assertEquals("藏", check.findViewById<EditText>(R.id.etVehProvince).text.toString())
        // A down touch on the plate field must open the plate keyboard dialog.
        check.findViewById<View>(R.id.etVehNoWithoutProvince).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the plate keyboard
        assertTrue(check.findViewById<Spinner>(R.id.spVehColor).adapter.count > 1)
        val type = check.findViewById<Spinner>(R.id.spKeHuoType)
        // spKeHuoType starts at position 1 and is disabled.
        assertEquals(1 to false, type.selectedItemPosition to type.isEnabled)
    }
}
