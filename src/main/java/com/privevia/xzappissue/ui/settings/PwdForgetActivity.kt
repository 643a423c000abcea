/*
 * Shows the forgot-password screen bound to ResetPasswordViewModel, with the phone number from the
 * "TEL" extra filled in. The screen closes itself once uiState reports the "SUCESS_FORGET_PWD"
 * action.
 */
package com.privevia.xzappissue.ui.settings

import common.util.android.ext.functions.getViewModel
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.BaseVmActivity
import app.account.password.ResetPasswordViewModel
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import ui.binding.ActivityPwdForgetBinding

class PwdForgetActivity : BaseVmActivity<ResetPasswordViewModel>() {

  override fun getLayoutId() = R.layout.activity_pwd_forget

  override fun afterInit() {}

  override fun createViewModel(): BaseViewModel =
    getViewModel(this, ResetPasswordViewModel::class, null, null)

  override fun initViews() {
    (dataBinding() as ActivityPwdForgetBinding).viewModel = viewModel() as ResetPasswordViewModel
    findViewById<RelativeLayout>(R.id.title_view).visibility = View.VISIBLE
    findViewById<TextView>(R.id.titleText).text = "忘记密码"

    // A missing extra yields null, which is passed on to phone unchanged.
    val tel = intent.getStringExtra("TEL")
    LogUtil.d("lqq tel", tel)
    (viewModel() as ResetPasswordViewModel).phone.set(tel)
  }

  override fun observeViewModel() {
    val resetViewModel = viewModel() as ResetPasswordViewModel
    // Any non-null message value triggers submit(), so this LiveData acts as the submit signal;
    // null values are ignored.
    resetViewModel.message.observe(this) {
      when (it) {
        null -> {}
        else -> (viewModel() as ResetPasswordViewModel).submit()
      }
    }
    resetViewModel.uiState.observe(this) { state ->
      if (state.isLoading) showLoading() else hideLoading()
      // Only the exact "SUCESS_FORGET_PWD" string finishes the activity; other actions only affect
      // the loading indicator.
      when (state.action) {
        "SUCESS_FORGET_PWD" -> finish()
      }
    }
  }
}
