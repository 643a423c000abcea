/*
 * Shows the ETC application notice screen, titled "申办ETC". The confirm button is handed to an
 * OpenVehicleCheckListener built on this activity. The data-loading and observation hooks are left
 * empty.
 */
package com.privevia.xzappissue.ui.torvirex

import app.torvirex.BaseTorviRexActivity
import app.torvirex.OpenVehicleCheckListener
import common.util.android.ext.functions.getViewModel
import com.privevia.xzappissue.R
import ui.binding.ActivityBusinessNoficationBinding
import app.vehicle.action.VehicleViewModel
import common.util.ToastUtil
import kotlinx.android.synthetic.main.activity_business_nofication.*
import mvvm.base.BaseViewModel

/**
 * 业务通知
 */
class BusinessNoficationActivity : BaseTorviRexActivity<BaseViewModel>() {


    override fun observeData() {

    }

    override fun onLoadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_business_nofication
    }

    override fun setupViews() {
        val bind = binding as ActivityBusinessNoficationBinding
        titleText.text = "申办ETC"

        btn_bid_etc_business_confirm.setOnClickListener(OpenVehicleCheckListener(this))// 确认
    }

    override fun createViewModel(): BaseViewModel {
        // The view model is created as a VehicleViewModel but is typed only as BaseViewModel, and
        // nothing in this activity casts it or observes it.
        return getViewModel(this, VehicleViewModel::class, null, null)
    }

}
