/*
 * Lists invoice results for a transaction. A non-empty "BEAN_INVOICE_GET" extra is copied into the
 * list shared with the adapter. A missing or empty extra instead starts InvoiceFetchFlow on the
 * view model's IO dispatcher with the apply, trade and card IDs. The observer handles an
 * "INVOICE_GET_SUCCESS" event by replacing the items with the event's list and refreshing the
 * adapter.
 */
package com.privevia.xzappissue.ui.invoice.myreceipt

import common.util.android.ext.functions.getViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privevia.xzappissue.R
import ui.binding.ActivityInvoiceGetBinding
import com.privevia.xzappissue.model.bean.invoice.InvoiceDownBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceGetBean
import app.base.BaseVmActivity
import app.invoice.query.InvoiceFetchFlow
import app.invoice.query.InvoiceViewModel
import app.invoice.list3.InvoiceGetAdapter
import kotlinx.coroutines.launch

class InvoiceGetActivity : BaseVmActivity<InvoiceViewModel>() {
    private val items: ArrayList<InvoiceGetBean> = arrayListOf()
    private val adapter: InvoiceGetAdapter = InvoiceGetAdapter(items,this)
    override fun loadData() {
        var list = intent.getParcelableArrayListExtra<InvoiceGetBean>("BEAN_INVOICE_GET")
        // Null and empty lists are both treated as nothing passed, so either one leads to a fetch.
        if (list == null || list.isEmpty()) {
            vm.viewModelScope.launch(
                vm.dispatchers.io,
                block = { InvoiceFetchFlow(
                    vm,
                    intent.getStringExtra("APPLY_ID") ?: "",
                    intent.getStringExtra("TRADE_ID") ?: "",
                    intent.getStringExtra("CARD_ID") ?: ""
                ).execute() }
            )
            return
        }
        items.clear()
        items.addAll(list)
    }

    override fun createViewModel(): InvoiceViewModel {
        return getViewModel(this, InvoiceViewModel::class, null, null)
    }

    override fun initView() {
        (binding as ActivityInvoiceGetBinding).viewModel = viewModel
        findViewById<RecyclerView>(R.id.rvInvoiceGet).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvInvoiceGet).adapter = adapter
    }

    override fun observeViewModel() {
        viewModel.uiState.observe(this, Observer { state ->
            if (state.isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
            state.event?.let {
                when (it) {
                    "INVOICE_GET_SUCCESS" -> {
                        // Items are replaced rather than appended, so each success shows only the
                        // latest list, and an empty result clears the screen.
                        val resultList = state.data as List<InvoiceGetBean>
                        items.clear()
                        items.addAll(resultList)
                        adapter.notifyDataSetChanged()
                    }
                    "INVOICE_DOWN_SUCCESS" -> {
                        val resultList = state.data as List<InvoiceDownBean>
                    }
                }
            }

        })
    }

    override fun getLayoutId(): Int = R.layout.activity_invoice_get
}
