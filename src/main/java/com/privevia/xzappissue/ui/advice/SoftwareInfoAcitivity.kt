/*
 * Shows the software-info screen: it binds the FeedbackViewModel into the layout, opens the user
 * agreement on tap and offers to call the service number. The call dialog reads the number from
 * the displayed TextView at tap time, so whatever the layout or binding put there is what reaches
 * CallServiceListener. Progress display follows the view model's loading flag.
 */
package com.privevia.xzappissue.ui.advice

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.privevia.xzappissue.R

import common.util.android.ext.functions.getViewModel

import app.base.BaseVmActivity
import app.core.ViewIds
import app.feedback.CallServiceListener
import app.feedback.FeedbackViewModel
import app.feedback.NoOpClickListener
import ui.binding.ItemBaseBinding

/**
 * 软件信息acitivity
 */
class SoftwareInfoAcitivity : BaseVmActivity<FeedbackViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_software_info_acitivity
    }

    override fun createViewModel(): FeedbackViewModel {
       return getViewModel(this, FeedbackViewModel::class, null, null)
    }

    override fun initViews() {
        (binding as ItemBaseBinding).setItem(vm)
        findViewById<TextView>(ViewIds.titleText).text = "软件信息"
        findViewById<LinearLayout>(ViewIds.ll_user_agree).setOnClickListener {
            startActivity(Intent(this@SoftwareInfoAcitivity,UserAgreeActivity::class.java))
        }
        findViewById<LinearLayout>(ViewIds.ll_service_tel).setOnClickListener {
            val number = this@SoftwareInfoAcitivity.findViewById<TextView>(ViewIds.tv_tel_xz_service)
            val tel = number.text
            val builder = AlertDialog.Builder(this@SoftwareInfoAcitivity)
            builder.setTitle(tel)
            // The dialog title and the listener receive the same CharSequence, so the number shown
            // is exactly the one passed on for calling.
            builder.setPositiveButton("呼叫", CallServiceListener(this@SoftwareInfoAcitivity, tel))
            builder.setNegativeButton("取消", NoOpClickListener)
            builder.create()?.show()
        }
    }

    override fun afterInit() {}

    override fun observeViewModel() {
        vm.uiState.observe(this) { uiState ->
            if (uiState.loading) {
                showProgress()
            } else {
                hideProgress()
            }
        }

    }
}
