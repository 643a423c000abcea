/*
 * Shows the final card-issuing result step, marked as step 5. It watches the AddressViewModel's
 * uiState only to show or hide progress, ignoring any event strings. Its one action sends the user
 * back to the home screen.
 */
package com.privevia.xzappissue.ui.torvirex.orderconfirm

import app.address.viewmodel.AddressViewModel
import common.util.android.ext.functions.getViewModel
import com.privevia.xzappissue.R
import ui.binding.ActivityTorviRexResultBinding
import app.torvirex.BaseTorviRexActivity
import common.util.ToastUtil
import kotlinx.android.synthetic.main.activity_bid_etc_result.*
import mvvm.base.BaseViewModel

/**
 * BidEtc发卡结果
 */
class TorviRexResultActivity :
        BaseTorviRexActivity<BaseViewModel>() {

    /**
     * No data is loaded here; the screen only displays the outcome.
     */
    override fun onLoadData() {}

    override fun createViewModel(): BaseViewModel {
        return getViewModel(this, AddressViewModel::class, null, null)
    }

    override fun observeData() {
        (viewModel as AddressViewModel).uiState.observe(this) {
            if (it.isPerformed) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }

    override fun setupViews() {
        val bind = binding as ActivityTorviRexResultBinding

        showStepProgress(5)
        //返回首页
        toIndextActivityTv.setOnClickListener {
            toIndexActivity()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bid_etc_result
    }

}
