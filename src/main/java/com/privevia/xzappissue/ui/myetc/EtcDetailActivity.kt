/*
 * Read-only detail screen for one ETC card, filled entirely from intent extras in initViews; the
 * view model is created, but observeViewModel watches nothing. Numeric extras are turned into
 * labels through fixed code tables, and any missing or unknown code shows as an empty string.
 * copyCardNo and copyObuId copy the displayed card number or OBU id to the clipboard and show a
 * toast only when the copy succeeds.
 */
package com.privevia.xzappissue.ui.myetc

import org.koin.androidx.viewmodel.ext.android.getViewModel
import common.util.android.ext.functions.getViewModel
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.core.ViewIds
import app.base.BaseVmActivity
import ui.binding.ActivityEtcDetailBinding
import app.bindcard.EtcDetailViewModel
import app.util2.ClipboardUtils
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import common.util.ToastUtil
import mvvm.base.BaseViewModel

class EtcDetailActivity : BaseVmActivity<EtcDetailViewModel>() {
    /**
     * The View parameter fits the click-handler signature and is not read; the copied text is
     * whatever the TextView currently shows.
     */
    fun copyCardNo(view: View?) {
        val vTvCardNo = findViewById<TextView>(ViewIds.tv_card_no)
        val success = ClipboardUtils.copy(this, vTvCardNo.text.toString())
        if (success) ToastUtil.show(this, "卡号已复制到剪切板", Toast.LENGTH_SHORT, 2)
    }

    fun copyObuId(view: View?) {
        val vTvObuId = findViewById<TextView>(ViewIds.tv_obu_id)
        val success = ClipboardUtils.copy(this, vTvObuId.text.toString())
        if (success) ToastUtil.show(this, "OBU号已复制到剪切板", Toast.LENGTH_SHORT, 2)
    }

    override fun observeViewModel() {
    }

    override fun createViewModel(): BaseViewModel {
        return getViewModel(this, EtcDetailViewModel::class, null, null)
    }

    override fun initViews() {
        val binding = getBinding<ActivityEtcDetailBinding>()
        val vm = getViewModel<EtcDetailViewModel>()

        val vTvTitle = findViewById<TextView>(ViewIds.titleText)
        vTvTitle.text = "我的ETC详情"

        val vTvCardNo = findViewById<TextView>(ViewIds.tv_card_no)
        vTvCardNo.text = intent.getStringExtra("cardNo")
        // A missing extra reads as -1 and falls through to the blank label.
        val plateColorName: String = when (intent.getIntExtra("vehiclePlateColor", -1)) {
            0 -> "蓝色"
            1 -> "黄色"
            2 -> "黑色"
            3 -> "白色"
            4 -> "渐变绿色"
            5 -> "黄绿双拼色"
            6 -> "蓝白渐变色"
            11 -> "绿色"
            12 -> "红色"
            else -> ""
        }
        LogUtil.d("dbg color", plateColorName)
        val vehiclePlateColor = when (intent.getIntExtra("vehiclePlateColor", -1)) {
            0 -> "蓝色"
            1 -> "黄色"
            2 -> "黑色"
            3 -> "白色"
            4 -> "渐变绿色"
            5 -> "黄绿双拼色"
            6 -> "蓝白渐变色"
            11 -> "绿色"
            12 -> "红色"
            else -> ""
        }

        val plateNo = intent.getStringExtra("vehiclePlateNo")
        // A null or blank plate number is shown as it is, without the colour. Otherwise two spaces
        // separate plate and colour: plate A12345 with code 1 gives "A12345  黄色", and an unknown
        // code leaves the two trailing spaces.
        val vehiclePlate = if (plateNo.isNullOrBlank()) plateNo
        else "$plateNo  $vehiclePlateColor"

        val vTvVehiclePlate = findViewById<TextView>(ViewIds.tv_vehicle_plate)
        vTvVehiclePlate.text = vehiclePlate

        val vTvObuId = findViewById<TextView>(ViewIds.tv_obu_id)
        vTvObuId.text = intent.getStringExtra("obuId")
        LogUtil.d("dbg obuid",intent.getStringExtra("obuId"))
        val vTvChannelName = findViewById<TextView>(ViewIds.tv_channel_name)
        vTvChannelName.text = intent.getStringExtra("channelName")

        val vTvMobile = findViewById<TextView>(ViewIds.tv_mobile)
        vTvMobile.text = intent.getStringExtra("mobile")

        val vTvCertifiNoDetail = findViewById<TextView>(ViewIds.tv_certiNo_detail)
        vTvCertifiNoDetail.text = intent.getStringExtra("certifiNoDetail")

        val vTvAccountName = findViewById<TextView>(ViewIds.tv_account_name)
        vTvAccountName.text = intent.getStringExtra("accountName")

        val vTvCardStatus = findViewById<TextView>(ViewIds.tv_card_status)
        // Only status codes 0 to 3 and 99 have labels; any other value, including a missing extra,
        // shows blank.
        vTvCardStatus.text = when (intent.getIntExtra("cardStatus", -1)) {
            0 -> "开卡申请"
            1 -> "正常"
            2 -> "临时挂失"
            3 -> "正式挂失"
            99 -> "禁用"
            else -> ""
        }

        val vTvOwnerType = findViewById<TextView>(ViewIds.tv_owner_type)
        vTvOwnerType.text = when (intent.getIntExtra("ownerType", -1)) {
            0 -> "个人用户"
            1 -> "企业用户"
            else -> ""
        }

        val vTvAccountType = findViewById<TextView>(ViewIds.tv_account_type)
        // Account types use codes 22 and 23 rather than a 0-based index.
        vTvAccountType.text = when (intent.getIntExtra("accountType", -1)) {
            22 -> "储值卡账户"
            23 -> "记账卡账户"
            else -> ""
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_etc_detail
    }

    override fun afterInit() {
    }
}
