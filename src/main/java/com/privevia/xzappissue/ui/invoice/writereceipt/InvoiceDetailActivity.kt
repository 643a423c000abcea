/*
 * Shows the details of one invoice title passed in the intent as an InvoiceCardListBean. initView
 * copies the bean's fields into text views. From titleType it picks the type and name labels and
 * sets companyInfoVisibility on the view model, which the data binding set up in bindData reads.
 * The view model's uiState is observed, but every state is ignored, so this screen shows no
 * progress or messages from it.
 */
package com.privevia.xzappissue.ui.invoice.writereceipt

import common.util.android.ext.functions.getViewModel
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import app.base.BaseVmActivity
import ui.binding.InvoiceBaseBinding
import app.etc.invoice.InvoiceEtcViewModel
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean

class InvoiceDetailActivity : BaseVmActivity<InvoiceEtcViewModel>() {

    override fun getLayoutId(): Int = 
        R.layout.activity_invoice_detail

    override fun createViewModel(): BaseViewModel? {
        return getViewModel(this, InvoiceEtcViewModel::class, null, null)
    }

    override fun bindData() {
        (binding as InvoiceBaseBinding).setInvoiceInfo(viewModel)
        findViewById<TextView>(ViewIds.titleText).text = "发票抬头详情"
    }

    override fun initView() {
        // If the extra is absent, every field keeps its layout default and company info visibility
        // is left untouched.
        val bean: InvoiceCardListBean? = intent.getParcelableExtra("INVOICE_ETC_lIST_ITEM_BEAN")
        if (bean != null) {
            findViewById<TextView>(ViewIds.tvUniqueId).text = bean.titleId
            val titleType = bean.titleType
            // 1 maps to a personal user and 2 to a company user. Any other value shows an empty
            // type label.
            val typeText = when (titleType) {
                1 -> "个人用户"
                2 -> "单位用户"
                else -> ""
            }
            findViewById<TextView>(ViewIds.tvInvoiceType).text = typeText
            findViewById<TextView>(ViewIds.tvTitleName).text = bean.titleName
            findViewById<TextView>(ViewIds.tvTaxNum).text = bean.taxNum
            findViewById<TextView>(ViewIds.tvAddress).text = bean.address
            findViewById<TextView>(ViewIds.tvTel).text = bean.tel
            findViewById<TextView>(ViewIds.tvBank).text = bean.bank
            findViewById<TextView>(ViewIds.tvBankAccount).text = bean.bankAccount
            
            // Only titleType 2 shows the company block and labels the name as a company name.
            // Every other type, including unknown ones, hides the block and uses a personal name
            // label.
            if (bean.titleType == 2) {
                viewModel.companyInfoVisibility.set(View.VISIBLE)
                findViewById<TextView>(ViewIds.tvNameLabel).text = "单位名称"
            } else {
                viewModel.companyInfoVisibility.set(View.GONE)
                findViewById<TextView>(ViewIds.tvNameLabel).text = "姓名"
            }
        }
    }

    override fun observeData() {
        viewModel.uiState.observe(this, EmptyObserver.instance)
    }

    /**
     * One shared instance is enough because it keeps no state.
     */
    private class EmptyObserver : Observer<BaseViewModel.UiState> {
        companion object {
            val instance = EmptyObserver()
        }
        override fun onChanged(value: BaseViewModel.UiState) {
            // Nothing to react to on this screen
        }
    }
}
