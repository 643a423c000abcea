/*
 * Shows the user's ETC cards for invoice handling and opens the add-card, add-invoice and
 * invoice-binding screens. The card list comes either from the "INVOICE_ETC_LIST" intent extra or
 * from `viewModel.requestTicketBeanList()`. A requested list arrives later as an
 * "UPDATE_INVOICE_ETC_LIST" event. `etcList` is passed to the adapter at construction and is then
 * only changed in place, each change followed by `notifyDataSetChanged`. A card-unbind success
 * event and every `onRestart` reload the list.
 */
package com.privevia.xzappissue.ui.invoice.myreceipt

import app.invoice.query.InvoiceViewModel
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import app.base.BaseVmActivity
import ui.binding.ActivityMyReceiptEtcListBinding
import app.invoice.cardlist.SpacingItemDecoration
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.ui.invoice.InvoiceAddEtcInfoActivity
import app.etc.invoice.ReceiptCardAdapter
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceAddActivity
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity

import mvvm.base.BaseViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class InvoiceMyReceiptEtcActivity : BaseVmActivity<InvoiceViewModel>() {

    /**
     * Changed in place with `clear`/`addAll` and never reassigned, since it is the list handed to
     * `etcAdapter`.
     */
    private val etcList = arrayListOf<InvoiceCardListBean>()
    private val etcAdapter = ReceiptCardAdapter(etcList, this)

    override fun getLayoutId() = R.layout.activity_my_receipt_etc_list

    override fun initData() {

        // A passed list skips the network request and switches the loading and content views
        // directly. The requested path leaves those visibilities to the view model.
        val passedCards = intent.getParcelableArrayListExtra<InvoiceCardListBean>("INVOICE_ETC_LIST")
        if (passedCards != null) {
            etcList.addAll(passedCards)
            etcAdapter.notifyDataSetChanged()
            viewModel.loadingVisibility.set(View.GONE)
            viewModel.contentVisibility.set(View.VISIBLE)
            // Shows the card count, e.g. three cards give "共 3 张ETC卡". The requested path sets the
            // same text only when its event arrives.
            findViewById<TextView>(R.id.tv_total_etc).text = "共 ${etcList.size} 张ETC卡"
        } else {
            loadEtcList()
        }

    }

    override fun createViewModel(): BaseViewModel = getViewModel<InvoiceViewModel>()

    override fun initView() {
        (binding as ActivityMyReceiptEtcListBinding).setViewModel(viewModel)
        findViewById<TextView>(R.id.titleText).text = "我的发票"

        findViewById<RecyclerView>(R.id.rv_etc_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_etc_list).adapter = etcAdapter
        findViewById<RecyclerView>(R.id.rv_etc_list).addItemDecoration(SpacingItemDecoration(12, this))
    }

    override fun observeViewModel() {

        viewModel.uiState.observe(this) {

            if (it.loading) {
                showLoading()
            } else {
                hideLoading()
            }

            // Events that match no branch are ignored. Loading state is applied before the
            // branches on every emission.
            when (it.event) {

                "UNBIND_CARD_SUCCESS" -> loadEtcList()

                "UPDATE_INVOICE_ETC_LIST" -> {
                    try {
                        etcList.clear()
                        // Unchecked cast. Data that is null or not a List throws and is only
                        // logged, and because the list was cleared first the screen is left empty.
                        etcList.addAll(it.data as List<InvoiceCardListBean>)
                        etcAdapter.notifyDataSetChanged()
                        findViewById<TextView>(R.id.tv_total_etc).text = "共 ${etcList.size} 张ETC卡"
                    } catch (e: Exception) {
                        LogUtil.e(Log.getStackTraceString(e))
                    }
                }
                else -> {
                }
            }


        }
    }

    /**
     * Empties the visible list at once and leaves the refill to the "UPDATE_INVOICE_ETC_LIST"
     * event that answers the request.
     */
    fun loadEtcList() {
        etcList.clear()
        etcAdapter.notifyDataSetChanged()
        viewModel.requestTicketBeanList()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads when the user returns from a screen opened here, so added or unbound cards show
        // up.
        loadEtcList()
    }

    /**
     * 添加ETC跳转
     */
    fun toInvoiceAddEtcTap(view: View) {
        val intent = Intent(this, InvoiceAddEtcInfoActivity::class.java)
        startActivity(intent)
    }

    /**
     * 添加发票跳转
     */
    fun toInvoiceAddTap(view: View) {
        val intent = Intent(this, InvoiceAddActivity::class.java)
        startActivity(intent)
    }

    /**
     * 绑定发票跳转
     */
    fun toInvoiceRelateTap(view: View? = null) {
        val intent = Intent(this, InvoiceRelateActivity::class.java)
        // Passes the adapter's current selection to the binding screen under
        // "TO_RELATE_ETC_HASHSET".
        val selectedEtcList = etcAdapter.selectedIds
        intent.putExtra("TO_RELATE_ETC_HASHSET", selectedEtcList)
        startActivity(intent)
    }


}
