/*
 * Walks the issuing of a new ETC through the real screens, from the vehicle check to the order's
 * result, then reads the saved order back from the backend. Helpers fill fields and answer the
 * image picker with a small JPEG written to the cache. The signing helper fills the form with the
 * code the backend last sent, passed through a function. The other tests start a screen midway,
 * with an order built on the backend up to the stage they need and the extras an earlier screen
 * would pass. One of them sets static view-model state and resets it afterwards.
 */
package com.privevia.xzappissue

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bank.sign.BidSignViewModel
import app.core.ViewIds
import app.usercert.UserCheckViewModel
import app.util2.SecurePrefs
import com.luck.picture.lib.entity.LocalMedia
import com.privevia.log.MarsXLogInit
import com.privevia.xzappissue.ui.index.IndexActivity
import com.privevia.xzappissue.ui.torvirex.BusinessNoficationActivity
import com.privevia.xzappissue.ui.torvirex.orderconfirm.OrderConfirmActivity
import com.privevia.xzappissue.ui.torvirex.orderconfirm.TorviRexResultActivity
import com.privevia.xzappissue.ui.torvirex.product.ProductSelectActivity
import com.privevia.xzappissue.ui.torvirex.sign.AccountSignActivity
import com.privevia.xzappissue.ui.torvirex.sign.SubmitSignAcitivity
import com.privevia.xzappissue.ui.torvirex.user.UserCheckActivity
import com.privevia.xzappissue.ui.torvirex.user.WriteUserInfoAcitivity
import com.privevia.xzappissue.ui.torvirex.vehicle.VehCertUploadActivity
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity
import com.privevia.xzappissue.ui.torvirex.vehicle.WriteVehicleInfoActivity
import com.privevia.xzappissue.ui.torvirex.vehicle.WriteVehicleInfoSecondActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import ui.binding.ActivityOrderConfirmBinding
import ui.binding.BankCardBindingImpl
import java.io.File
import java.time.Duration

/** Issuing a new ETC, from the notice screen the host opens, for a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class IssueEtcTest : AppTest() {
    private val tel = "13900002201"
    private val certNo = "540102199002020022"
    /**
     * The user id returned by the login; orders built by order() belong to this user.
     */
    private lateinit var srcUser: String

    private fun login() {
        srcUser = AppHost.logIn(tel)
        // Every test logs in first and only then calls AppHost.start.
        AppHost.start()
    }

    /**
     * Each pair is an EditText's view id and the text to type into it.
     */
    private fun type(screen: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) ->
        screen.findViewById<EditText>(id).setText(text)
    }

    /** Runs the personal pre-check on the user check screen with the test's identity card. */
    private fun userCheck(screen: UserCheckActivity) {
        screen.findViewById<View>(R.id.cvUserCheck).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<Spinner>(ViewIds.spIdType).setSelection(1) // 身份证
        dialog.findViewById<EditText>(ViewIds.etCertifiNo).setText(certNo)
        // The dialog's button submits the check with the test's certificate number.
        AppHost.dialogButton()
    }

    /** Chooses a photo for [slot] through the album item; the picker answers with a file of the test. */
    private fun photo(screen: Activity, slot: Int) {
        AppHost.idle(Duration.ofSeconds(1)) // the picker's guard against double taps
        screen.findViewById<View>(slot).performClick()
        // The choice appears in a popup window, and its album entry starts the picker for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_album).performClick()
        // Taking the for-result start and then popping the plain start of the same intent keeps a
        // later follow from picking up the picker.
        val picked = shadowOf(screen).nextStartedActivityForResult.intent.also { shadowOf(screen).nextStartedActivity }
        val file = File(screen.cacheDir, "$slot.jpg")
        // Gives the slot a small real JPEG, 40×30 at quality 90, named after the slot's view id.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries the file as a one-item LocalMedia list under extra_result_media.
        shadowOf(screen).receiveResult(picked, Activity.RESULT_OK,
            Intent().putExtra("extra_result_media", arrayListOf(LocalMedia(file.path, file.path))))
    }

    /** Fills the signing form, asks for the code and submits [code] of the one sent. */
    private fun sign(screen: SubmitSignAcitivity, code: (String) -> String) {
        val form = screen.getBinding<BankCardBindingImpl>()
        form.bankCardView.setText("6222020200112233445")
        form.mobileView.setText("次仁") // the account name field
        form.userNameView.setText(tel) // the bank's phone field
        // Once the send click has been handled, the progress bar must be gone again.
        form.sendCodeView.performClick()
        AppHost.idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progressbar).visibility)
        form.toggleView.performClick()
        // The backend's last code for the phone goes through [code], so a test can submit it
        // unchanged or altered.
        form.inputEditText.setText(code(AppHost.backend.lastCode(tel)!!))
        form.submitView.performClick()
    }

    @Test
    fun issuesAnEtcFromNoticeToResult() {
        login()
        val notice = Robolectric.buildActivity(BusinessNoficationActivity::class.java).setup().get()
        val check = AppHost.open(notice, R.id.btn_bid_etc_business_confirm) as VehicleCheckActivity
        // Vehicle type position 1 and the yellow colour button. The seven plate fields then spell
        // 藏A2B601, the plate checked on the saved order at the end.
        check.findViewById<Spinner>(R.id.vehicleTypeSp).setSelection(1)
        check.findViewById<View>(R.id.tv_vehicle_check_plate_color_yellow).performClick()
        type(check, R.id.et_vehicle_check_plate_province to "藏", R.id.et_vehicle_check_plate_city to "A",
            R.id.et_vehicle_check_plate_num_1 to "2", R.id.et_vehicle_check_plate_num_2 to "B",
            R.id.et_vehicle_check_plate_num_3 to "6", R.id.et_vehicle_check_plate_num_4 to "0",
            R.id.et_vehicle_check_plate_num_5 to "1")
        check.findViewById<View>(R.id.tv_vehicle_check_confirm_read).performClick()
        // The vehicle check gets up to ten seconds, longer than the other screens' default wait.
        val users = AppHost.open(check, R.id.btn_vehicle_check_confirm, Duration.ofSeconds(10)) as UserCheckActivity
        userCheck(users)
        val user = AppHost.follow(users) as WriteUserInfoAcitivity
        type(user, R.id.accountNameEt to "次仁", R.id.mobileEt to tel, R.id.addressEt to "拉萨市城关区北京中路1号")
        photo(user, R.id.llLeftPic)
        photo(user, R.id.llRightPic)
        val cert = AppHost.open(user, R.id.btnUserAddNext) as VehCertUploadActivity
        photo(cert, R.id.llLeftPic)
        photo(cert, R.id.llRightPic)
        val vehicle = AppHost.open(cert, R.id.tvVehCertUploadNext) as WriteVehicleInfoActivity
        type(vehicle, R.id.vinEt to "LSVAU2180N2183294", R.id.engineNumEt to "A83294")
        vehicle.findViewById<Spinner>(R.id.typeSp).setSelection(2) // 二型客车
        vehicle.findViewById<Spinner>(R.id.vehUserTypeSp).setSelection(2) // 军警车
        val second = AppHost.open(vehicle, R.id.tvVehInfoFirst) as WriteVehicleInfoSecondActivity
        listOf(R.id.approvedCountEt to "5", R.id.totalMassEt to "1800", R.id.maintenanceMassEt to "1400",
            R.id.vehLengthEt to "4600", R.id.vehWidthEt to "1800",
            R.id.vehHeightEt to "1500", R.id.permittedTowWeightEt to "0", R.id.wheelCountEt to "4",
            R.id.axleCountEt to "2", R.id.axleDistanceEt to "2700", R.id.axisTypeEt to "2", R.id.vehClassEt to "1")
            .forEach { type(second, it) }
        val bank = AppHost.open(second, R.id.tvVehSecondNext) as AccountSignActivity
        val sign = AppHost.open(bank, R.id.llICBCbank) as SubmitSignAcitivity
        // The identity function submits the code exactly as it was sent.
        sign(sign) { it }
        val products = AppHost.follow(sign) as ProductSelectActivity
        val rows = products.findViewById<RecyclerView>(R.id.rvProductList)
        // Three products are offered. Row 1 is the one saved as productId 2 below.
        assertEquals(3, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val confirm = AppHost.follow(products) as OrderConfirmActivity
        val shown = AppHost.visibleTexts(confirm)
        // The account is masked to its first and last four digits: 6222020200112233445 shows as
        // 6222 **** **** **** 3445.
        assertTrue(shown.toString(), shown.containsAll(listOf("太阳能单片式ETC（记账卡）", "中国工商银行 借记卡", "账号： 6222 **** **** **** 3445")))
        val discount = confirm.findViewById<TextView>(R.id.discountTv).text as? Spanned
        // The discount text must carry exactly one coloured span.
        assertTrue(discount?.getSpans(0, discount.length, ForegroundColorSpan::class.java)?.size == 1)
        confirm.findViewById<View>(R.id.cvUploadAddress).performClick()
        val address = ShadowAlertDialog.getLatestAlertDialog()
        listOf(ViewIds.receiveNameEt to "次仁", ViewIds.receiveTelEt to tel, ViewIds.detailAddrEt to "北京中路1号")
            .forEach { (id, text) -> address.findViewById<EditText>(id).setText(text) }
        // The address dialog's confirm view saves the address, and a success dialog follows.
        address.findViewById<View>(ViewIds.btnVehicleCheck).performClick()
        AppHost.idle()
        AppHost.dialogButton() // 保存成功
        assertTrue(AppHost.text(confirm, R.id.wholeAddressTv).endsWith("北京中路1号"))
        // The binding's uploadAddressCard submits the order and leads to the result screen.
        confirm.getBinding<ActivityOrderConfirmBinding>().uploadAddressCard.performClick()
        val result = AppHost.follow(confirm) as TorviRexResultActivity
        assertTrue(AppHost.open(result, R.id.toIndextActivityTv) is IndexActivity)

        // The order number the app stored under "orderNo" in SecurePrefs locates the backend
        // order.
        val order = AppHost.backend.issues.order(SecurePrefs.getDecryptedString("orderNo", ""))
        assertEquals(3, order.status)
        // The yellow button is stored as plate colour 1.
        assertEquals("藏A2B601" to 1, order.plate to order.plateColor)
        // Position 2 of both typeSp and vehUserTypeSp arrives as "2".
        assertEquals("2" to "2", order.vehicle["type"] to order.vehicle["vehUserType"])
        assertEquals(2, order.productId)
        assertEquals("次仁", order.receiver["receiveName"])
        // The photos chosen on the user and certificate screens must have produced stored picture
        // values.
        assertTrue(listOf(order.user["agentFrontPic"], order.vehicle["vehCertBackPic"]).none { it.isNullOrEmpty() })
    }

    /** An order of the test's certificate for [plate], holding the user info, the vehicle and the signing as [held] says. */
    private fun order(plate: String, held: Int) = AppHost.backend.issues.addOrder(srcUser, 0, certNo, plate, 0).apply {
        if (held >= 1) user = mapOf("accountName" to "次仁")
        if (held >= 2) vehicle = mapOf("vehPlate" to plate)
        signed = held >= 3
    }

    private fun screen(type: Class<out Activity>, vararg extras: Pair<String, Any>): Activity = controller(type, *extras).get()

    /**
     * An Int extra is put as Int; any other value is cast to String, so other types fail.
     */
    private fun controller(type: Class<out Activity>, vararg extras: Pair<String, Any>): ActivityController<out Activity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (key, value) -> if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String) }
        return Robolectric.buildActivity(type, intent).setup()
    }

    @Test
    fun userCheckRoutesByWhatTheOrderHolds() {
        login()
        // Each stage the order already holds routes the user check to the next missing step. User
        // info leads to the certificate upload, a vehicle to the bank choice, and a signing to the
        // products.
        for ((held, next) in listOf(1 to VehCertUploadActivity::class, 2 to AccountSignActivity::class, 3 to ProductSelectActivity::class)) {
            // The plate differs each round, 藏A3C601 to 藏A3C603, so each check meets its own order.
            val plate = "藏A3C60$held"
            order(plate, held)
            val users = screen(UserCheckActivity::class.java, "vehiclePlate" to plate, "vehColor" to 0) as UserCheckActivity
            userCheck(users)
            AppHost.dialogButton() // 用户信息已存在 … / 您已签约
            assertEquals(next.java, AppHost.follow(users).javaClass)
        }
    }

    @Test
    fun aWrongSigningCodeShowsTheServersMessageAndStays() {
        login()
        val order = order("藏A4D701", 2)
        SecurePrefs.putEncryptedString("orderNo", order.orderNo)
        val controller = controller(SubmitSignAcitivity::class.java, "certifiType" to 0, "certifiNo" to certNo, "channelType" to "CCB")
        val screen = controller.get() as SubmitSignAcitivity
        // Console logging is on only around the signing, so its lines reach ShadowLog and can be
        // searched for the certificate number below.
        MarsXLogInit.getInstance().setConsoleLogOpen(true)
        // Submits a wrong code, one above the sent one and kept at six digits. For example, 123456
        // becomes 123457 and 999999 becomes 000000.
        sign(screen) { "%06d".format((it.toInt() + 1) % 1_000_000) }
        MarsXLogInit.getInstance().setConsoleLogOpen(false)
        // follow returning the same screen means no new screen was started.
        assertEquals(screen, AppHost.follow(screen))
        assertEquals("验证码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The backend order stays unsigned.
        assertEquals(false, order.signed)
        assertTrue(ShadowLog.getLogsForTag("SubmitSignAcitivity").none { certNo in it.msg })

        // leaving the screen stops the code's countdown
        val countdown = (screen.viewModel as BidSignViewModel).sendCodeText
        // The screen is destroyed before the countdown is read. Two idle seconds must leave the
        // text unchanged.
        controller.pause().stop().destroy()
        val left = countdown.get()
        AppHost.idle(Duration.ofSeconds(2))
        assertEquals(left, countdown.get())
    }

    @Test
    fun aUnitUserSubmitsTheChosenTypeAndTheAgent() {
        login()
        val order = order("藏A5E801", 0)
        SecurePrefs.putEncryptedString("orderNo", order.orderNo)
        // This static value, set before the screen is built, makes the type spinner open at
        // position 3. It is set back to 0 once the screen has moved on, so later tests start from
        // 0.
        UserCheckViewModel.lastCertifiType = 103
        val user = screen(WriteUserInfoAcitivity::class.java, "certifiType" to 103, "certifiNo" to certNo) as WriteUserInfoAcitivity
        val types = user.findViewById<Spinner>(R.id.certifiTypeSp)
        assertEquals(3, types.selectedItemPosition) // 营业执照
        // Position 7 reaches the backend as "217", as checked below.
        types.setSelection(7) // 基金会法人登记证书
        // Agent type position 1 arrives in the next screen's bundle as 0.
        user.findViewById<Spinner>(R.id.agentIdTypeSp).setSelection(1) // 身份证
        type(user, R.id.accountNameEt to "拉萨某公司", R.id.mobileEt to tel, R.id.agentIdNumEt to "540102199003030033")
        val next = AppHost.open(user, R.id.btnUserAddNext) as VehCertUploadActivity
        UserCheckViewModel.lastCertifiType = 0
        assertEquals("217", order.user["certifiType"])
        assertEquals(0 to "540102199003030033", next.mBundle.getInt("agentIdType") to next.mBundle.getString("agentIdNum"))
        val vehicle = screen(WriteVehicleInfoActivity::class.java, "certifiType" to 217, "type" to 1)
        // Built with certifiType 217, the vehicle screen preselects owner type position 7, the
        // same position chosen for the user.
        assertEquals(7, vehicle.findViewById<Spinner>(R.id.ownerIdTypeSp).selectedItemPosition) // the unit's type
    }
}
