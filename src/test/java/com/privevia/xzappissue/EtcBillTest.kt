/*
 * Covers the ETC bill screens through the UI. A user whose session and bound cards are planted
 * with AppHost.logIn and the backend opens Home, then the yearly and monthly bill screens, whose
 * totals the backend's records decide. Wheel dialogs are driven by setting wheels directly and
 * clicking confirm, and waits poll on shown text because figures arrive over the network. The web
 * pages are tested where Robolectric stops: the loaded URL, the callJava bridge called by
 * reflection, and the picker result. LineChartView is also drawn alone on a bitmap canvas.
 */
package com.privevia.xzappissue

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.SecurePrefs
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.privevia.linechart.LineChartView
import com.privevia.xzappissue.ui.index.home.EtcOrderActivity
import com.privevia.xzappissue.ui.index.home.MonthBillDetailsActivity
import com.privevia.xzappissue.ui.index.home.MonthBillQueryActivity
import com.privevia.xzappissue.ui.login.LoginActivity
import com.privevia.xzappissue.ui.myetc.AddEtcInfoActivity
import com.zyyoona7.picker.ex.MonthWheelView
import com.zyyoona7.picker.ex.YearWheelView
import com.zyyoona7.wheel.WheelView
import lib.common.base.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class EtcBillTest : AppTest() {

    /** A logged-in user (as the login job stores the session) with these issuer cards bound; the Home tab. */
    private fun home(tel: String, vararg plates: Pair<String, Int>): Activity {
        val srcUser = AppHost.logIn(tel)
        plates.forEach { AppHost.backend.cards.bind(srcUser, it.first, it.second) }
        // Cards are bound before the boot so the Home screens' queries already find them; each
        // pair's Int goes to bind alongside the plate.
        return AppHost.start()
    }

    /** Opens a wheel dialog with [button], lets [pick] turn its wheels, confirms. */
    private fun wheels(a: Activity, button: Int, pick: (Dialog) -> Unit) {
        a.findViewById<View>(button).performClick()
        // The latest dialog is taken to be the one the click opened; confirm then applies the
        // wheels' positions, and idle lets the screen react.
        val dialog = ShadowDialog.getLatestDialog()
        pick(dialog)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        AppHost.idle()
    }

    /** Home → ETC query with the year 2026 chosen on the year wheel. */
    private fun bills2026(from: Activity): MonthBillQueryActivity {
        val bills = AppHost.open(from, R.id.cv_etc_query) as MonthBillQueryActivity
        // Waits for the card number to appear so the year is picked on a screen that already has
        // its card.
        AppHost.until { AppHost.text(bills, R.id.tv_card_no).isNotEmpty() }
        wheels(bills, R.id.tv_select_year) { it.findViewById<YearWheelView>(R.id.wv_year).setSelectedYear(2026) }
        // "7笔" is the first card's 2026 record count; the wait ends silently, so a card without
        // seven records surfaces as later assertion failures instead.
        AppHost.until { AppHost.text(bills, R.id.tv_all_number) == "7笔" }
        return bills
    }

    @Test
    fun yearBillShowsFirstCardAndOpensMonthDetails() {
        val bills = bills2026(home("13800000011", "藏A12345" to 0, "藏D23456" to 1))
        assertEquals("54010126220000000101", AppHost.text(bills, R.id.tv_card_no))
        // The OBU number is shown in groups of four, each followed by a space, so sixteen digits
        // give four groups and a trailing space.
        assertEquals("OBU号：5401 0126 0100 0101 ", AppHost.text(bills, R.id.tv_obu_no))
        // 2026: trips 23.50 + 5.00 + 12.00 + 23.50 + 23.50, parking 10.00 + 8.00
        assertEquals("￥105.50", AppHost.text(bills, R.id.tv_all_money))
        assertEquals("7笔", AppHost.text(bills, R.id.tv_all_number))
        assertEquals(12, bills.findViewById<com.privevia.linechart.LineChartView>(R.id.line_chart).brokenLineData.size)
        assertEquals("￥47.00", AppHost.text(bills, R.id.pass_money)) // December: two trips, no parking
        assertEquals("2笔", AppHost.text(bills, R.id.pass_money_number))

        val details = AppHost.open(bills, R.id.tv_consumption_info) as MonthBillDetailsActivity
        AppHost.until { AppHost.text(details, R.id.all_money).isNotEmpty() }
        // The details screen opens on the month the year screen's pass figures showed, December
        // 2026, with its two trips listed.
        assertEquals("2026年12月", AppHost.text(details, R.id.tv_select_month))
        assertEquals("￥47.00", AppHost.text(details, R.id.all_money))
        assertEquals(2, details.findViewById<RecyclerView>(R.id.rl_pass_info).adapter!!.itemCount)

        // the card wheel switches the screen to the second card and its year
        wheels(bills, R.id.iv_select_card) { (it.findViewById<WheelView<Any>>(R.id.wv_card_no)).setSelectedItemPosition(1) }
        // Waits for the total to move off the first card's figure, since the second card's figures
        // arrive over the network.
        AppHost.until { AppHost.text(bills, R.id.tv_all_money) != "￥105.50" }
        assertEquals("54010125230000000202", AppHost.text(bills, R.id.tv_card_no))
        assertEquals("￥564.00", AppHost.text(bills, R.id.tv_all_money)) // 57.00 + 57.00 + 450.00
    }

    @Test
    fun monthWheelsRequeryTheChosenMonth() {
        val bills = bills2026(home("13800000012", "藏A12345" to 0))
        val details = AppHost.open(bills, R.id.tv_consumption_info) as MonthBillDetailsActivity
        AppHost.until { AppHost.text(details, R.id.all_money).isNotEmpty() }
        // Only the final positions, 2026 and 10, are read on confirm, and the title updates before
        // the new query returns, as the next two lines show.
        wheels(details, R.id.tv_select_month) {
            it.findViewById<YearWheelView>(R.id.wv_year).setSelectedYear(2025)
            it.findViewById<MonthWheelView>(R.id.wv_month).setSelectedMonth(12)
            it.findViewById<YearWheelView>(R.id.wv_year).setSelectedYear(2026)
            it.findViewById<MonthWheelView>(R.id.wv_month).setSelectedMonth(10)
        }
        assertEquals("2026年10月", AppHost.text(details, R.id.tv_select_month))
        AppHost.until { AppHost.text(details, R.id.all_money) != "￥47.00" }
        assertEquals("￥38.50", AppHost.text(details, R.id.all_money)) // two trips 28.50, parking 10.00
        // Three records: the two trips plus one parking record, which is what expand_money and
        // rl_expand_info count.
        assertEquals("3笔", AppHost.text(details, R.id.all_money_number))
        assertEquals("￥10.00", AppHost.text(details, R.id.expand_money))
        assertEquals(1, details.findViewById<RecyclerView>(R.id.rl_expand_info).adapter!!.itemCount)
    }

    @Test
    fun noCardGoesToBindingThenAsks() {
        val index = home("13800000013")
        val bills = AppHost.open(index, R.id.cv_etc_query)
        // no card: the details and the card and year pickers open nothing
        listOf(R.id.tv_consumption_info, R.id.iv_select_card, R.id.tv_select_year).forEach { bills.findViewById<View>(it).performClick() }
        // follow gets up to 10 s, since the move to binding is made by the screen itself rather
        // than by any of the clicks above.
        assertEquals(AddEtcInfoActivity::class.java, AppHost.follow(bills, java.time.Duration.ofSeconds(10)).javaClass)
        assertEquals("正在跳转到绑卡页面..", ShadowToast.getTextOfLatestToast())
        // back from binding without a card: the screen asks
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(bills)
        // Reads every shown dialog, not just the latest, taking tv_content_pair's text where that
        // view exists and null otherwise.
        val asked = { ShadowDialog.getShownDialogs().map { d -> d.findViewById<TextView>(R.id.tv_content_pair)?.text?.toString() } }
        AppHost.until { "您未绑定任何卡片" in asked() }
        assertTrue(asked().toString(), "您未绑定任何卡片" in asked())
    }

    @Test
    fun passBillPageAnswersBridgeAndPicksFile() {
        val index = home("13800000014", "藏A12345" to 0)
        val page = AppHost.open(index, R.id.cv_pass_bill) as EtcOrderActivity
        val web = page.findViewById<WebView>(R.id.wb_etc)
        val url = AppConfig.SERVER_URL + "/xzIssueH5/etcBill.html"
        // Robolectric's WebView runs no page but records the URL loaded; the backend serves that
        // URL under SERVER_URL, as the next line fetches over HTTP.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(URL(url).readText().contains("通行账单"))
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // With no page running, the client's page-start callback is called by hand; the bridge
        // answers according to the URL last started, as the foreign URL below shows.
        shadowOf(web).webViewClient.onPageStarted(web, url, null)

        val bridge = shadowOf(web).getJavascriptInterface("callJava")
        fun call(method: String, arg: String) = bridge.javaClass.getMethod(method, String::class.java)
            .also { it.isAccessible = true }.invoke(bridge, arg)
        assertEquals("0", call("getMessage", "cardNo"))
        assertEquals("13800000014", call("getMessage", "tel"))
        // Session values come straight from SecurePrefs as logIn stored them, so the page sees the
        // same token and user the app uses.
        assertEquals(SecurePrefs.getDecryptedString("TOKEN", ""), call("getMessage", "token"))
        assertEquals(SecurePrefs.getDecryptedString("SRCUSER", ""), call("getMessage", "srcUser"))
        assertEquals(SecurePrefs.getDecryptedString("UUIQUEID", ""), call("getMessage", "clientKey"))
        assertEquals("xzissue://com.privevia.xzappissue/add_etc_info", call("getMessage", "redirectUrl"))
        // a page from another site gets no session
        shadowOf(web).webViewClient.onPageStarted(web, "http://example.com/bill.html", null)
        // The token is blank for that page rather than missing, so the page reads an empty string.
        assertEquals("", call("getMessage", "token"))

        // the page's file chooser goes through the picker; the picked file reaches the page
        var picked: Array<Uri>? = null
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { picked = it }, null)
        // The chooser starts the picker for a result instead of answering at once; the picked
        // file's path is then turned into a URI.
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, pick.intent.component!!.className)
        val file = File(page.cacheDir, "complaint.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("extra_result_media", arrayListOf(LocalMedia(file.path, null))))
        // The page receives a content URI under the app's FileProvider authority, not the raw file
        // path.
        assertEquals("com.privevia.xzappissue.fileProvider", picked!!.single().authority)

        // a chooser asked for while one is still open: the open one is answered with nothing
        var open: Array<Uri>? = arrayOf()
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { open = it }, null)
        assertFalse(shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { }, null))
        assertNull(open)
    }

    @Test
    fun chartHintBoxStaysInsideAndEmptiedChartSelectsNothing() {
        // Sized by layout rather than by measuring, giving a fixed 1280 by 600 pixels to draw into
        // and hit-test against.
        val chart = LineChartView(RuntimeEnvironment.getApplication()).apply { startDraw(); layout(0, 0, 1280, 600) }
        val canvas = Canvas(Bitmap.createBitmap(1280, 600, Bitmap.Config.ARGB_8888))
        val moved = mutableListOf<Int>()
        chart.setOnSelectRateClickListener(object : LineChartView.OnSelectRateClickListener {
            override fun onMovePosition(month: Int) { moved += month }
            override fun onSelectRateClick(month: Int) {}
        })
        chart.setBrokenLineData(mapOf(1 to 23.5))
        chart.draw(canvas)
        // 5 dp converted to pixels at the test density; the leftmost month's hint box must start
        // at least this far from the left edge.
        val padding = 5 * chart.resources.displayMetrics.density
        assertTrue(chart.selectRate.toString(), chart.selectRate.left >= padding) // January's hint box
        // January's x is taken while it still has data, so the later touch lands where its point
        // used to be.
        val january = chart.brokenLineDataPoints[0].x.toFloat()
        chart.setBrokenLineData(emptyMap())
        chart.draw(canvas)
        moved.clear()
        // An up event near the bottom edge at January's old x; with no data left, no month may be
        // reported.
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, january, 590f, 0))
        assertEquals(emptyList<Int>(), moved)
    }

    @Test
    fun bridgeRoutesPageMessages() {
        val index = home("13800000015", "藏A12345" to 0)
        val page = AppHost.open(index, R.id.cv_i_need_complaint) as EtcOrderActivity
        val bridge = shadowOf(page.findViewById<WebView>(R.id.wb_etc)).getJavascriptInterface("callJava")
        fun send(msg: String) {
            bridge.javaClass.getMethod("htmlCallJava", String::class.java).also { it.isAccessible = true }.invoke(bridge, msg)
            // Each message gets 500 ms of looper time before the next check.
            AppHost.idle()
        }
        send("title_order_detail")
        assertEquals("账单详情", AppHost.text(page, R.id.titleText))
        send("toComplaintOrder")
        // toComplaintOrder opens a new page screen, whose WebView loads the complaint order page
        // under SERVER_URL.
        val orders = AppHost.follow(page)
        assertEquals(AppConfig.SERVER_URL + "/xzIssueH5/campH5/web/complaint/complaintOrder.html",
            shadowOf(orders.findViewById<WebView>(R.id.wb_etc)).lastLoadedUrl)
        send("go_bind")
        assertEquals(AddEtcInfoActivity::class.java, AppHost.follow(page).javaClass)
        send("go_login")
        assertEquals("登录信息已失效", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java, AppHost.follow(page).javaClass)
    }
}
