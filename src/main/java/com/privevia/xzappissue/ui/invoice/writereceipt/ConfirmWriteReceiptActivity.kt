/*
 * Shows the transport records chosen on an earlier screen with their total fee, and submits a
 * consume-invoice request for them. bindData fills the record list from the intent and makes the
 * title name open InvoiceDetailActivity. initView shows the plate number, the title name and the
 * formatted fee. conFirmWriteReceiptTap checks the receiving email held in the view model, then
 * runs ConsumeInvoiceCoroutine on the view model's IO dispatcher. The outcome reaches the screen
 * only through uiState: observeData toggles the progress indicator, shows messages and, on
 * APPLY_CONSUME_INVOICE_SUCCESS, opens WriteReceiptResultActivity with the same invoice bean.
 */
package com.privevia.xzappissue.ui.invoice.writereceipt

import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privevia.xzappissue.R
import com.privevia.xzappissue.app.MyApplication
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.model.bean.invoice.QueryTransRecordBean
import app.core.ViewIds
import app.base.BaseVmActivity
import ui.binding.ActivityConfirmWriteReceiptBinding
import app.invoice.cardlist.SpacingItemDecoration
import app.etc.invoice.ConsumeInvoiceCoroutine
import app.etc.invoice.InvoiceEtcViewModel
import app.etc.invoice.TransportRecordAdapter
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import kotlinx.coroutines.launch

class ConfirmWriteReceiptActivity : BaseVmActivity<InvoiceEtcViewModel>() {

    override fun getLayoutId(): Int = 
        R.layout.activity_confirm_write_receipt

    override fun createViewModel(): BaseViewModel? {
        return getViewModel(this, InvoiceEtcViewModel::class, null, null)
    }

    override fun bindData() {
        (binding as ActivityConfirmWriteReceiptBinding).setViewModel(viewModel)
        // A missing extra falls back to an empty list, so the adapter gets a non-null list and the
        // screen shows no rows instead of failing.
        val selectedRecords: ArrayList<QueryTransRecordBean> = 
            intent.getParcelableArrayListExtra("SELECT_TRANSPORT_RECORDS_ARRAY_LIST") ?: ArrayList()
        val transportRecordsAdapter = TransportRecordAdapter(selectedRecords, this, null, true)
        
        findViewById<RecyclerView>(ViewIds.rvResumeInvoice).apply {
            layoutManager = LinearLayoutManager(this@ConfirmWriteReceiptActivity)
            adapter = transportRecordsAdapter
            addItemDecoration(SpacingItemDecoration(12, this@ConfirmWriteReceiptActivity))
        }
        
        // Tapping the title name opens the detail screen for the invoice title, forwarding the
        // bean under the same key this screen read it from.
        findViewById<TextView>(ViewIds.tvTitleName).setOnClickListener {
            startActivity(Intent(this, InvoiceDetailActivity::class.java).apply {
                putExtra("INVOICE_ETC_lIST_ITEM_BEAN", getInvoiceBean())
            })
        }
    }

    override fun initView() {
        findViewById<TextView>(ViewIds.titleText).text = getInvoiceBean()?.plateNum
        findViewById<TextView>(ViewIds.tvTitleName).text = intent.getStringExtra("TITLE_NAME")
        val totalFee = intent.getIntExtra("SELECT_TOTAL_FEE", 0)
        // The fee extra is in cents and defaults to 0, and dividing by 100f gives yuan with two
        // decimals. For example, 1234 becomes ￥12.34, and a missing extra shows ￥0.00.
        findViewById<TextView>(ViewIds.tvConfirmSelectFee).text = "￥%.2f".format(totalFee / 100f)
    }

    @Suppress("UNUSED_PARAMETER")
    fun conFirmWriteReceiptTap(view: View) {
        // Without the invoice bean there is no card or title id to submit, so the tap does
        // nothing.
        val bean = getInvoiceBean() ?: return
        intent.getParcelableArrayListExtra<InvoiceCardListBean>("SELECT_TRANSPORT_RECORDS_ARRAY_LIST") ?: arrayListOf()
        
        val cardId = bean.cardId
        val chooseMonth = intent.getStringExtra("CHOOSE_MONH") ?: ""
        val titleId = bean.titleId
        val selectedInfos = intent.getStringExtra("SELECT_TRANSPORT_RECORDS_INFOS") ?: ""
        val invoiceMail = vm.invoiceMail.get()
        
        // A null, empty or whitespace-only email stops here with a toast, and no request is sent.
        if (invoiceMail.isNullOrBlank()) {
            ToastUtil.showToast(MyApplication.appState, "请输入发票接收邮箱")
            return
        }
        
        // The request runs in the view model's scope on its IO dispatcher, keeping it off the main
        // thread. Its result is handled in observeData, not here.
        vm.viewModelScope.launch(vm.dispatchers.io) {
            ConsumeInvoiceCoroutine(vm, cardId, chooseMonth, titleId, selectedInfos).run()
        }
    }

    override fun observeData() {
        viewModel.uiState.observe(this) { state ->
            if (state.isLoading) showProgress() else hideProgress()
            when (state.action) {
                "APPLY_CONSUME_INVOICE_SUCCESS" -> onConsumeInvoiceApplySuccess()
            }
            state.message?.let { 
                ToastUtil.showMessage(this, it) 
            }
        }
    }

    fun getInvoiceBean(): InvoiceCardListBean? = intent.getParcelableExtra("INVOICE_ETC_lIST_ITEM_BEAN")

    private fun onConsumeInvoiceApplySuccess() {
        startActivity(Intent(this, WriteReceiptResultActivity::class.java).apply {
            putExtra("INVOICE_ETC_lIST_ITEM_BEAN", getInvoiceBean())
        })
    }
}
