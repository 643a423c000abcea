/*
 * Change-password screen built on BaseVmActivity. It supplies the layout, creates a
 * ResetPasswordViewModel, binds it into the data-binding layout and shows the title bar.
 * observeViewModel follows uiState: the loading flag toggles the progress view, a sessionExpired
 * value hands control to MyApplication.handleSessionExpired, and a message is shown as a toast.
 */
package com.privevia.xzappissue.ui.settings

import common.util.android.ext.functions.getViewModel
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.account.password.ResetPasswordViewModel
import app.base.BaseVmActivity
import app.core.ViewIds
import com.privevia.xzappissue.R
import com.privevia.xzappissue.app.MyApplication
import ui.binding.ActivityPwdModifyBinding
import mvvm.base.BaseViewModel
import common.util.ToastUtil

class PwdModifyActivity : BaseVmActivity<ResetPasswordViewModel>() {

    override val layoutResId: Int = R.layout.activity_pwd_modify

    override fun createViewModel(): BaseViewModel? =
        getViewModel(this, ResetPasswordViewModel::class, null, null)

    override fun bindViews() {
        (binding as ActivityPwdModifyBinding).viewModel = viewModel as ResetPasswordViewModel
        findViewById<RelativeLayout>(ViewIds.title_view).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.titleText).text = "修改密码"
    }

    override fun observeViewModel() {
        (viewModel as ResetPasswordViewModel).uiState.observe(this, Observer { state ->
            if (state.isLoading) showProgress() else hideProgress()

            // Progress is hidden again here, so a state that is loading and also expired ends with
            // progress hidden; the message branch below does the same.
            state.sessionExpired?.let {
                hideProgress()
                MyApplication.handleSessionExpired()
            }

            state.message?.let {
                hideProgress()
                ToastUtil.toast(this, it)
            }
        })
    }

    override fun onRetry() {

    }
}
