/*
 * Lists the user's cards for invoicing and opens the add and relate screens. The cards list is
 * owned by the activity and shared with ReceiptCardAdapter, so every change is made in place and
 * followed by notifyDataSetChanged. The list comes either from an INVOICE_ETC_LIST intent extra or
 * from InvoiceEtcRefresh, run on the view model's IO dispatcher. The refreshed data arrives
 * through uiState as UPDATE_INVOICE_ETC_LIST. The list is reloaded after an unbind and each time
 * the activity restarts, such as when returning from the screens it starts.
 */
package com.privevia.xzappissue.ui.invoice.writereceipt

import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.ui.invoice.InvoiceAddEtcInfoActivity
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceAddActivity
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity
import app.core.ViewIds
import app.base.BaseVmActivity
import ui.binding.ActivityWriteReceiptEtcListBinding
import app.invoice.cardlist.SpacingItemDecoration
import app.etc.invoice.InvoiceEtcRefresh
import app.etc.invoice.InvoiceEtcViewModel
import app.etc.invoice.ReceiptCardAdapter
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import kotlinx.coroutines.launch

class InvoiceWriteReceiptEtcActivity : BaseVmActivity<InvoiceEtcViewModel>() {
    
    /**
     * Only mutated in place, since the adapter was built with this exact list object and would
     * keep showing the old one if it were replaced.
     */
    private val cards = ArrayList<InvoiceCardListBean>()
    private val adapter = ReceiptCardAdapter(cards, this)

    override fun getLayoutId(): Int = 
        R.layout.activity_write_receipt_etc_list

    override fun createViewModel(): BaseViewModel? {
        return getViewModel(this, InvoiceEtcViewModel::class, null, null)
    }

    override fun bindData() {
        (binding as ActivityWriteReceiptEtcListBinding).setViewModel(viewModel)
        findViewById<TextView>(ViewIds.titleText).text = "我要开票"
        
        findViewById<RecyclerView>(ViewIds.rv_etc_list).apply {
            layoutManager = LinearLayoutManager(this@InvoiceWriteReceiptEtcActivity)
            adapter = this@InvoiceWriteReceiptEtcActivity.adapter
            addItemDecoration(SpacingItemDecoration(12, this@InvoiceWriteReceiptEtcActivity))
        }
    }

    override fun initView() {
        val preList: ArrayList<InvoiceCardListBean>? = 
            intent.getParcelableArrayListExtra("INVOICE_ETC_LIST")
        // A list passed in skips the load and shows the content straight away by hiding the
        // progress view.
        if (preList != null) {
            cards.addAll(preList)
            adapter.notifyDataSetChanged()
            viewModel.progressVisibility.set(View.GONE)
            viewModel.contentVisibility.set(View.VISIBLE)
        } else {
            loadEtcList()
        }
    }

    override fun observeData() {
        viewModel.uiState.observe(this) { state ->
            if (state.isLoading) showProgress() else hideProgress()
            when (state.action) {
                "UNBIND_CARD_SUCCESS" -> loadEtcList()
                "UPDATE_INVOICE_ETC_LIST" -> try {
                    // The list is cleared before the cast. If state.data is null or not a list,
                    // the exception is logged and the screen is left with no cards.
                    cards.clear()
                    @Suppress("UNCHECKED_CAST")
                    val etcList = state.data as List<InvoiceCardListBean>
                    cards.addAll(etcList)
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    LogUtil.e(Log.getStackTraceString(e))
                }
            }
        }
    }

    fun loadEtcList() {
        // Clearing first removes stale cards while the refresh runs. They come back when
        // UPDATE_INVOICE_ETC_LIST arrives in observeData.
        cards.clear()
        adapter.notifyDataSetChanged()
        viewModel.apply {
            viewModelScope.launch(dispatchers.io) {
                InvoiceEtcRefresh(this@apply).refresh()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun toInvoiceAddEtcTap(view: View) {
        startActivity(Intent(this, InvoiceAddEtcInfoActivity::class.java))
    }

    @Suppress("UNUSED_PARAMETER")
    fun toInvoiceAddTap(view: View) {
        startActivity(Intent(this, InvoiceAddActivity::class.java))
    }

    @Suppress("UNUSED_PARAMETER")
    fun toInvoiceRelateTap(view: View? = null) {
        val intent = Intent(this, InvoiceRelateActivity::class.java)
        intent.putExtra("TO_RELATE_ETC_HASHSET", adapter.selectedIds)
        startActivity(intent)
    }

    override fun onRestart() {
        super.onRestart()
        loadEtcList()
    }
}
