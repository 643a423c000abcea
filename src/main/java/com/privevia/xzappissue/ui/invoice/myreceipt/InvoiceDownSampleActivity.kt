/*
 * Shows an issued electronic invoice as line items with totals for amount and tax. A bean passed
 * as "BEAN_INVOICE_DOWN" is rendered at once. Without one, fetchInvoice is called with the
 * "APPLY_ID" and "CARD_ID" extras. On "INVOICE_DOWN_SUCCESS" the fetched bean is written back into
 * the intent, and loadData runs again to render it. onRestart clears the items and always fetches
 * again.
 */
package com.privevia.xzappissue.ui.invoice.myreceipt

import common.util.android.ext.functions.getViewModel
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import ui.binding.ActivityInvoiceDownSampleBinding
import com.privevia.xzappissue.model.bean.invoice.InvoiceDownBean
import app.core.ViewIds
import app.base.BaseVmActivity
import app.invoice.query.InvoiceViewModel
import app.invoice.list3.InvoiceDownAdapter
import app.invoice.cardlist.SpacingItemDecoration

class InvoiceDownSampleActivity :
    BaseVmActivity<InvoiceViewModel>() {
    val items = arrayListOf<InvoiceDownBean.Items>()
    val adapter = InvoiceDownAdapter(items, this)

    override fun loadData() {
        findViewById<TextView>(ViewIds.titleText).text = "电子发票"
        val downBean = intent.getParcelableExtra<InvoiceDownBean>("BEAN_INVOICE_DOWN")
        if (downBean == null) {
            // Missing ID extras are sent as empty strings rather than null.
            viewModel.fetchInvoice(
                intent.getStringExtra("APPLY_ID") ?: "",
                intent.getStringExtra("CARD_ID") ?: ""
            )
            // The totals stay untouched until the fetch result comes back into loadData.
            return
        }

        LogUtil.w("InvoiceDownSampleActivity", downBean.toString())
        items.clear()
        val downs = downBean.items
        // A null items field leaves the list empty, and both totals then show ￥0.00.
        downs?.let { items.addAll(it) }
        adapter.notifyDataSetChanged()

        // Totals are summed as integer cents and divided by 100 only for display, so items of 1050
        // and 250 give 1300, shown as "￥13.00".
        var amount = 0
        var amountTax = 0
        downs?.forEach {
            amount += it.totalAmount
            amountTax += it.totalTaxAmount
        }
        findViewById<TextView>(ViewIds.tvTotalAmount).text = String.format("￥%.2f", amount/100.0f)
        findViewById<TextView>(ViewIds.tvTotalTaxAmount).text =
            String.format("￥%.2f", amountTax/100.0f)
    }

    override fun createViewModel(): InvoiceViewModel {
        return getViewModel(this, InvoiceViewModel::class, null, null)
    }

    override fun initView() {
        (binding as ActivityInvoiceDownSampleBinding).viewModel = viewModel
        findViewById<RecyclerView>(ViewIds.rvInvoiceDown).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rvInvoiceDown).adapter = adapter
        findViewById<RecyclerView>(ViewIds.rvInvoiceDown).addItemDecoration(
            SpacingItemDecoration(12, this))

        findViewById<ScrollView>(ViewIds.svInvoiceDown).post {

        }
    }

    override fun observeViewModel() {
        viewModel.uiState.observe(this, Observer {
            if (it.isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
            // A fetched invoice fills the screen as a passed bean does.
            if (it.event == "INVOICE_DOWN_SUCCESS") {
                // Storing the bean in the intent makes the second loadData call take the render
                // path instead of fetching again.
                intent.putExtra("BEAN_INVOICE_DOWN", it.data as InvoiceDownBean)
                loadData()
            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        items.clear()
        adapter.notifyDataSetChanged()
        viewModel.fetchInvoice(
            intent.getStringExtra("APPLY_ID") ?: "",
            intent.getStringExtra("CARD_ID") ?: ""
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_invoice_down_sample
}
