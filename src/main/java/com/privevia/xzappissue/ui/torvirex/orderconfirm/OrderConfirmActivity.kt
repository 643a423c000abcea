/*
 * Builds the order confirmation step. The selected product and the bank card details come from the
 * launch bundle and are written straight into the views. The delivery address comes from an
 * AddressViewModel, which loads it when data loading starts and loads it again on every restart.
 * Its uiState events then drive the progress indicator, fill the address text, open the result
 * screen and close the address dialog. Editing is done in a dialog that starts with the view
 * model's current address fields and saves back through the same view model.
 */
package com.privevia.xzappissue.ui.torvirex.orderconfirm

import app.address.viewmodel.AddressViewModel
import common.util.android.ext.functions.getViewModel
import android.app.AlertDialog
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import ui.binding.ActivityOrderConfirmBinding
import com.privevia.xzappissue.model.bean.bit_etc.BidQueryUserAddrBean
import com.privevia.xzappissue.model.bean.bit_etc.ProductListBean
import app.torvirex.BaseTorviRexActivity
import app.ui.dialog.AddressDialogs
import common.util.ToastUtil
import kotlinx.android.synthetic.main.activity_order_confirm.*
import mvvm.base.BaseViewModel

/**
 * 订单确认
 */
class OrderConfirmActivity :
        BaseTorviRexActivity<BaseViewModel>() {

    /**
     * Assigned only when the address card is tapped, and dismissed when the "updateAddr_T" event
     * arrives; that event therefore relies on the dialog having been opened first.
     */
    lateinit var addressDialog: AlertDialog


    override fun onLoadData() {
        (viewModel as AddressViewModel).loadAddress()
    }

    override fun createViewModel(): BaseViewModel {
        return getViewModel(this, AddressViewModel::class, null, null)
    }

    override fun observeData() {
        (viewModel as AddressViewModel).uiState.observe(this) {
            // The progress indicator follows isPerformed on every emission, even when no event
            // string comes with it.
            if (it.isPerformed) {
                showProgress()
            } else {
                hideProgress()
            }
            if (it.eventState != null) {
                // Events ending in _T are successes. The _F failure events are matched but do
                // nothing.
                when (it.eventState) {
                    "queryAddr_T" -> {
                        // Null data leaves the address fields with their previous text.
                        val addr = it.data as BidQueryUserAddrBean?
                        addr?.let {
                            nameTv.text = addr.receiveName
                            receiveTelTv.text = addr.receiveTel
                            wholeAddressTv.text =
                                    "${addr.addrProvince}${addr.addrCity}${addr.addrArea}${addr.detailAddr}"
                        }
                    }
                    "updateStatus_T" -> {
                        // A successful status update moves on to the result screen.
                        toTorviRexResultActivity()
                    }
                    "updateAddr_T" -> {//地址编辑成功
                        addressDialog.dismiss()
                        ToastUtil.showMessageDialog(this@OrderConfirmActivity,
                                "保存成功",
                                "确认") {}
                    }
                    "queryAddr_F" -> {}
                    "updateAddr_F" -> {}
                    "updateStatus_F" -> {}
                }
            }
        }
    }

    /**
     * Reloads the address when the activity comes back into view, so changes made on another
     * screen show up here.
     */
    override fun onRestart() {
        super.onRestart()
        (viewModel as AddressViewModel).loadAddress()
    }

    override fun setupViews() {
        (binding as ActivityOrderConfirmBinding).viewModel = viewModel as AddressViewModel

        showStepProgress(5)
        //快递办理（默认展示）
        signTypeStrTv.text = "邮寄办理"
        // Without a "selectProduct" parcelable, the product name, price, image and discount keep
        // their layout defaults.
        val product = bundle.getParcelable<ProductListBean?>("selectProduct")
        if (product != null) {
            productNameTv.text = product.name
            productPriceTv.text = ToastUtil.formatPrice(product.price)

            product.image?.let {
                Glide.with(imageIv.context).apply {
                    // The placeholder shows while the image loads.
                    this.applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.mine_gray))
                    this.load(it).into(imageIv)
                }
            }

            val discount = ToastUtil.formatDiscount(product.discount)
            // The red colour span covers only the discount text. For a discount text of "9.5", the
            // view reads "通行9.5折" with just "9.5" in red.
            val spannableString = SpannableStringBuilder(discount)//设置折扣的Style
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#fd5254")),
                    0,
                    discount.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            discountTv.text = SpannableStringBuilder("通行").append(spannableString).append("折")
        }
        //银行信息
        val channelType = bundle.getString("channelType", "") ?: ""
        var bankCardNo = bundle.getString("bankCardNo", "") ?: ""
        val bankCardType = bundle.getInt("bankCardType", 0)
        var bankCardTypeName = ""
        // The type defaults to 0 (借记卡). Any value other than 0 or 1 leaves the type name empty.
        when (bankCardType) {
            0 -> {
                bankCardTypeName = "借记卡"
            }
            1 -> {
                bankCardTypeName = "信用卡"
            }
        }
        var accountLabel="账号： "
        // The greedy regex keeps the first 4 and last 4 characters and masks the rest. For
        // example, "1234567812345678" becomes "1234 **** **** **** 5678". Strings shorter than 8
        // characters do not match and are shown unchanged.
        bankCardNo = bankCardNo.replace(Regex("(.{4})(.*)(.{4})"), "$1 **** **** **** $3")
        bankNoTv.text = accountLabel + bankCardNo

        // If the channel is not one of the three codes, the logo and card name keep their layout
        // defaults.
        when (channelType) {
            "ABC" -> {
                bankLogoIv.setImageResource(R.drawable.logo_nh)
                bankCardNameTv.text = "中国农业银行 $bankCardTypeName"
            }
            "CCB" -> {
                bankLogoIv .setImageResource(R.drawable.logo_jh)
                bankCardNameTv.text = "中国建设银行 $bankCardTypeName"
            }
            "ICBC" -> {
                bankLogoIv.setImageResource(R.drawable.logo_gh)
                bankCardNameTv.text = "中国工商银行 $bankCardTypeName"
            }
        }

        LogUtil.d("OrderConfirmActivity", bundle.getParcelable<ProductListBean?>("selectProduct").toString())
        LogUtil.d("OrderConfirmActivity", bundle.containsKey("certifiNo").toString())

        // Each tap builds a new dialog from the view model's current address fields, using "" for
        // any null field.
        cvUploadAddress.setOnClickListener {
            addressDialog =
                    AddressDialogs.createAddressDialog(this,
                            viewModel as AddressViewModel,
                            (viewModel as AddressViewModel).receiveName.get() ?: "",
                            (viewModel as AddressViewModel).receiveTel.get() ?: "",
                            (viewModel as AddressViewModel).addrProvince.get() ?: "",
                            (viewModel as AddressViewModel).addrCity.get() ?: "",
                            (viewModel as AddressViewModel).addrArea.get() ?: "",
                            (viewModel as AddressViewModel).detailAddr.get() ?: "")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_confirm
    }

}
