/*
 * Checks that a stored phone number exists before the invoice service login, shows it masked, and
 * moves on to InvoiceIndexActivity once the view model reports success. initView reads the number
 * decrypted from SecurePrefs. The observer then follows the view model's UI state to show progress
 * and to watch for the success code.
 */
package com.privevia.xzappissue.ui.invoice

import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Observer
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import app.core.ViewIds
import com.privevia.xzappissue.app.MyApplication
import app.base.BaseVmActivity
import ui.binding.PhoneInputBinding
import app.invoice.ticket.InvoiceViewModel
import app.util2.SecurePrefs
import common.util.ToastUtil
import mvvm.base.BaseViewModel

class TelCheckActivity : BaseVmActivity<InvoiceViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_tel_check
    }

    override fun createViewModel(): BaseViewModel {
        return getViewModel(this, InvoiceViewModel::class, null, null)
    }

    override fun initView() {
        //绑定ViewModel
        (binding as PhoneInputBinding).viewModel = viewModel
        findViewById<TextView>(ViewIds.titleText).text = "手机验证"
        val tel = SecurePrefs.getDecryptedString("TEL", "")
        // Any value shorter than 11 characters is treated as an expired login. The early return
        // leaves phone and maskedPhone unset, and the dialog's callback sends the user to log in
        // again.
        if (tel.isEmpty() || tel.length < 11) {
            ToastUtil.showMessageDialog(this, "登录信息已失效") {
                MyApplication.reLogin()
            }
            return
        }
        // phone keeps the full number; maskedPhone keeps the masked form, e.g.
        // "12345678901" becomes "123****8901".
        viewModel.phone.set(tel)
        viewModel.maskedPhone.set(tel.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2"))
    }

    override fun observeViewModel() {
        viewModel.uiState.observe(this, Observer {
            it as BaseViewModel.UiState
            val err = it.errorCode
            if (it.loading) {
                showLoading(this)
            } else {
                hideLoading(this)
            }

            // Calling finish after starting the index screen takes this screen off the back stack,
            // so Back does not return to the phone check.
            if (it.successCode == "LOGIN_INVOICE_SERVICE_SUCCESS") {
                hideLoading(this)
                startActivity(Intent(this, InvoiceIndexActivity::class.java))
                finish()
            }

            // This error code is only logged, and no message is shown to the user.
            if (err == "ERR_INVOKE_SERVICE_FAILED") {
                //验证码未失效
                LogUtil.d("TelCheck", "验证码未失效")
            }
        })
    }

    override fun initData() {

    }

    companion object {
        fun hideLoading(activity: TelCheckActivity) {
            activity.hideProgress()
        }

        fun showLoading(activity: TelCheckActivity) {
            activity.showProgress()
        }
    }
}
