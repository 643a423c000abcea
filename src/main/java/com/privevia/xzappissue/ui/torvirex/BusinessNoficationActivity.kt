package com.privevia.xzappissue.ui.torvirex

import com.privevia.xzappissue.R
import com.privevia.xzappissue.databinding.ActivityBusinessNoficationBinding
import app.vehicle.action.VehicleViewModel
import common.android.app.util.ext.ToastUtil
import kotlinx.android.synthetic.main.activity_business_nofication.*
import mvvm.android.base.BaseViewModel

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
        val vm = viewModel
        titleText.text = "申办ETC"

        // The confirm button hands this activity to OpenVehicleCheckListener, which handles the
        // click.
        btn_bid_etc_business_confirm.setOnClickListener(OpenVehicleCheckListener(this))// 确认
    }

    override fun createViewModel(): BaseViewModel {
        // The cast throws ClassCastException if ToastUtil.getViewModel returns anything other than
        // a VehicleViewModel.
        return ToastUtil.getViewModel(this, VehicleViewModel::class, null, null) as VehicleViewModel
    }

}
