/*
 * Result screen after a receipt is written. Its title is the plateNum of the InvoiceCardListBean
 * passed in the intent. Three public handlers that take a View open the index screen, the user's
 * receipts, or the receipt-writing screen. Its observer shows the progress indicator when a state
 * reports success and hides it otherwise.
 */
package com.privevia.xzappissue.ui.invoice.writereceipt

import app.etc.invoice.InvoiceEtcViewModel
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.privevia.xzappissue.R
import app.core.ViewIds
import com.privevia.xzappissue.app.MyApplication
import app.base.BaseVmActivity
import ui.binding.ActivityWriteReceiptResultBinding
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.ui.index.IndexActivity
import com.privevia.xzappissue.ui.invoice.myreceipt.InvoiceMyReceiptEtcActivity
import mvvm.base.BaseViewModel
import common.util.android.ext.functions.obtainViewModel

/**
 * 写发票结果
 */
class WriteReceiptResultActivity : BaseVmActivity<InvoiceEtcViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return obtainViewModel(InvoiceEtcViewModel::class, null, null)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_write_receipt_result
    }

    override fun initTitle() {
        (findViewCached(ViewIds.titleText) as TextView?)?.text =
            intent.getParcelableExtra<InvoiceCardListBean>("INVOICE_ETC_lIST_ITEM_BEAN")?.plateNum

    }

    override fun initBinding() {
        (binding as ActivityWriteReceiptResultBinding).apply {
            val viewModel = getViewModel()
        }

    }

    /**
     * 点击事件
     */
   fun toIndexTap(view: View) {
        val intent = Intent(MyApplication.getContext(), IndexActivity::class.java)
        // NEW_TASK with CLEAR_TASK leaves the index activity alone in a new task, so Back cannot
        // return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)
    }

   fun toMyReceiptTap(view: View) {
        startActivity(Intent(this, InvoiceMyReceiptEtcActivity::class.java))
    }

   fun toWriteReceiptEtcTap(view: View) {
        startActivity(Intent(this, InvoiceWriteReceiptEtcActivity::class.java))
    }

    override fun initObserver() {
        getViewModel().uiState.observe(this, Observer {
            // Progress is shown for a successful state and hidden for any other state.
            if(it.success){
                showProgress()
            } else hideProgress()

        })
    }

}
