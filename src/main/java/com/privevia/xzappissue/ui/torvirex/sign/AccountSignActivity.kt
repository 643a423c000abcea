/*
 * Lets the user pick one of three bank rows, records the chosen channel code in the shared
 * parameter bundle and opens SubmitSignAcitivity with that bundle. Nothing is loaded here, and the
 * view model's uiState only switches the progress indicator on and off.
 */
package com.privevia.xzappissue.ui.torvirex.sign

import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import ui.binding.BankSelectBaseBinding
import app.torvirex.BaseTorviRexActivity
import app.bank.sign.BidSignViewModel
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import kotlinx.android.synthetic.main.activity_account_sign.*
import common.util.ToastUtil
import mvvm.base.BaseViewModel

class AccountSignActivity : BaseTorviRexActivity<BidSignViewModel>() {

    companion object {
        fun showLoading(activity: AccountSignActivity) {
            activity.showProgress()
        }

        /**
         * A null bundle falls back to the activity's mBundle, so the started screen always
         * receives some extras.
         */
        fun openSubmitSign(activity: AccountSignActivity, bundle: Bundle?) {
            val intent = Intent(activity, SubmitSignAcitivity::class.java)
            if (bundle == null) {
                intent.putExtras(activity.mBundle)
            } else {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        fun hideLoading(activity: AccountSignActivity) {
            activity.hideProgress()
        }
    }


    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_sign
    }

    override fun initViewModel(): BaseViewModel {
        return getViewModel(this, BidSignViewModel::class, null, null)
    }


    override fun initView() {
        getDataBinding() as BankSelectBaseBinding
        getViewModel() as BidSignViewModel
        LogUtil.w("accountsign certifiNo", getParamBundle().containsKey("certifiNo").toString())
        // Shows certifiNo from the incoming bundle, or an empty toast when that key is missing.
        ToastUtil.toast(this, getParamBundle().getString("certifiNo") ?: "")


        llICBCbank.setOnClickListener {
            // Each row overwrites channelType in the same bundle. If the user comes back and picks
            // another row, the new code replaces the old one before the next screen opens.
            getParamBundle().putString("channelType", "ICBC")
            openSubmitSign(this, getParamBundle())
        }

        llABCbank.setOnClickListener {
            getParamBundle().putString("channelType", "ABC")
            openSubmitSign(this, getParamBundle())
        }

        llCBCbank.setOnClickListener {
            getParamBundle().putString("channelType", "CCB")
            openSubmitSign(this, getParamBundle())
        }
    }

    override fun initObserver() {
        getViewModel().uiState.observe(
            this, Observer { uiStateStatus ->

                when (uiStateStatus.isLoading) {
                    true -> showLoading(this@AccountSignActivity)
                    false -> hideLoading(this@AccountSignActivity)
                }
            })

    }


}
