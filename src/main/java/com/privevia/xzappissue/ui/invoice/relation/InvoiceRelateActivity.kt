/*
 * Lists invoice titles that can be linked to cards and keeps the count label and the list in step
 * with the view model. loadData asks the view model for invoices, and InvoiceRelateStateObserver
 * handles each UiState. It first shows or hides progress from isLoading, then branches on the
 * action. A list update appends rows and sets the count, while a successful link or delete calls
 * resetInvoiceList, which empties the list and reloads it. onRestart resets too, so titles added
 * in InvoiceAddActivity appear on return. invoiceList is the same instance the adapter draws from.
 */
package com.privevia.xzappissue.ui.invoice.relation

import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import app.core.ViewIds
import app.invoice.cardlist.InvoiceAdapter
import app.invoice.cardlist.SpacingItemDecoration
import app.base.BaseVmActivity
import ui.binding.ActivityInvoiceRelateBinding
import app.invoice.ticket.InvoiceViewModel
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceAddActivity
import common.util.ToastUtil
import mvvm.base.BaseViewModel

/**
 * 关联发票抬头
 */
class InvoiceRelateActivity : BaseVmActivity<InvoiceViewModel>() {

    /**
     * Shared with the adapter built on the next line; it is only ever cleared or appended to,
     * never reassigned.
     */
    val invoiceList: ArrayList<InvoiceListBean> = ArrayList()
    val adapter = InvoiceAdapter(invoiceList, this)

    /**
     * This is a nested class, not an inner one, so it reaches the list, adapter and views only
     * through the activity reference passed in.
     */
    class InvoiceRelateStateObserver(
        private val viewModel: InvoiceViewModel,
        val activity: InvoiceRelateActivity
    ) : androidx.lifecycle.Observer<Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(value: Any?) {
            // Every emitted value is cast to UiState; loading hides the content through
            // contentVisibility while progress shows, and the loaded state reverses both.
            val state = value as BaseViewModel.UiState
            if (state.isLoading) {
                activity.showProgress()
                viewModel.contentVisibility.set(View.GONE)
            } else {
                activity.hideProgress()
                viewModel.contentVisibility.set(View.VISIBLE)
            }
            when (state.action) {
                "ALL_ETC_LIST" -> {
                    // The card list is shown in a dialog.
                    val data = state.payload as java.util.ArrayList<InvoiceCardListBean>
                    ToastUtil.showCardListDialog(activity, data, null, "")
                }

                "UPDATE_INVOICE_LIST" -> try {
                    // If the payload is not a List, the cast throws; the exception is only logged,
                    // and the count and list stay unchanged.
                    val data = state.payload as List<InvoiceListBean>
                    val content: String
                    // Both branches use the same format, so a list of 3 items reads "3 个发票抬头" and
                    // an empty list reads "0 个发票抬头".
                    if (data.isEmpty()) {
                        content = "0 个发票抬头"
                        activity.findViewById<TextView>(ViewIds.tv_total_invoice).text = content
                    } else {
                        content = "${data.size} 个发票抬头"
                        activity.findViewById<TextView>(ViewIds.tv_total_invoice).text = content
                    }
                    // This appends rather than replaces; only resetInvoiceList empties the list,
                    // so each reload relies on a reset before it.
                    activity.invoiceList.addAll(data)
                    activity.adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    LogUtil.e(Log.getStackTraceString(e))
                }

                "CARDS_RELATE_SUCCESS" -> ToastUtil.showMessageDialog(
                    activity, "关联发票抬头成功", "确定"
                ) {
                    // The reset runs inside the dialog callback, not as soon as the success
                    // arrives.
                    activity.resetInvoiceList()
                }

                "INVOICE_DELETE_SUCCESS" -> {
                    activity.resetInvoiceList()
                }
            }
        }
    }

    override fun initView() {
        (binding as ActivityInvoiceRelateBinding).setViewModel(viewModel)
        findViewById<TextView>(ViewIds.titleText).text = "关联发票抬头"

        findViewById<RecyclerView>(ViewIds.rv_invoice_relate_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rv_invoice_relate_list).adapter = adapter
        findViewById<RecyclerView>(ViewIds.rv_invoice_relate_list).addItemDecoration(SpacingItemDecoration(12, this))
    }

    override fun getLayoutId(): Int = R.layout.activity_invoice_relate

    override fun createViewModel(): BaseViewModel =
        getViewModel(this, InvoiceViewModel::class, null, null)

    override fun loadData() {
        viewModel.loadInvoices()
    }

    override fun observeViewModel() {
        viewModel.uiState.observe(this, InvoiceRelateStateObserver(viewModel, this))
    }

    /**
     * Clearing the rows and count right away stops stale titles from showing while loadInvoices
     * runs; the next UPDATE_INVOICE_LIST refills the list.
     */
    fun resetInvoiceList() {
        invoiceList.clear()
        adapter.notifyDataSetChanged()
        findViewById<TextView>(ViewIds.tv_total_invoice).text = "0 个发票抬头"
        viewModel.loadInvoices()
    }

    /**
     * Runs whenever this activity returns from being stopped, for example after
     * InvoiceAddActivity, so the list reloads from the view model.
     */
    override fun onRestart() {
        super.onRestart()
        resetInvoiceList()
    }

    /**
     * Opens the add screen; on return, onRestart reloads the list so a new title shows.
     */
    fun toInvoiceAddTap(view: View) {
        startActivity(Intent(this, InvoiceAddActivity::class.java))
    }
}
