/*
 * Hosts the invoice service home screen. It asks InvoiceViewModel to load ETC cards, and
 * InvoiceCardObserver fills invoiceCards and the header views from each UI state. Taps read that
 * shared list, or the card id on screen, and pass it through Intent extras to the detail, list,
 * receipt and relation screens. Coming back to this screen clears the list and loads it again, so
 * changes made on other screens show up.
 */
package com.privevia.xzappissue.ui.invoice

import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.privevia.xzappissue.R
import app.core.ViewIds
import app.base.BaseVmActivity
import ui.binding.ActivityInvoiceIndexBinding
import app.invoice.ticket.InvoiceViewModel
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceManagerActivity
import com.privevia.xzappissue.ui.invoice.myetc.InvoiceEtcDetailActivity
import com.privevia.xzappissue.ui.invoice.myetc.InvoiceMyEtcActivity
import com.privevia.xzappissue.ui.invoice.myreceipt.InvoiceMyReceiptEtcActivity
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity
import com.privevia.xzappissue.ui.invoice.writereceipt.InvoiceWriteReceiptEtcActivity
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import me.jessyan.autosize.internal.CustomAdapt
import java.util.HashSet

class InvoiceIndexActivity : BaseVmActivity<InvoiceViewModel>(),
    CustomAdapt {

    /**
     * Only InvoiceCardObserver fills this list. Index 0 is the card shown in the header.
     */
    val invoiceCards = ArrayList<InvoiceCardListBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_index
    }

    override fun initData() {
        viewModel.loadInvoiceEtc()
    }

    override fun initView() {
        //绑定ViewModel
        (binding as ActivityInvoiceIndexBinding).viewModel = viewModel

        findViewById<TextView>(ViewIds.titleText).text = resources.getString(R.string.invoice_service)
        findViewById<TextView>(ViewIds.tv_show_all_etc)
            .setOnClickListener {
                openEtcList()
            }

        findViewById<LinearLayout>(ViewIds.llFirstEtc)
            .setOnClickListener {
                // The header tap does nothing until a load has produced at least one card.
                if(invoiceCards.isNotEmpty()){
                    val intent = Intent(this@InvoiceIndexActivity,
                        InvoiceEtcDetailActivity::class.java)
                    intent.putExtra("INVOICE_ETC_lIST_ITEM_BEAN", invoiceCards[0])
                    startActivity(intent)
                }
            }
    }

    override fun createViewModel(): BaseViewModel =
        getViewModel(this, InvoiceViewModel::class, null, null)

    override fun observeViewModel() {
        viewModel.uiState.observe(this, InvoiceCardObserver(viewModel, this))
    }

    fun toInvoiceAddEtcTap(view: android.view.View) {
        startActivity(Intent(this, InvoiceAddEtcInfoActivity::class.java))
    }

    /**
     * Sends the card id currently shown in tv_cardId, so the value depends on the observer having
     * written that view.
     */
    fun toInvoiceRelateTap(view: android.view.View) {
        val intent = Intent(this, InvoiceRelateActivity::class.java)
        val relateSet = HashSet<CharSequence>()
        relateSet.add(findViewById<TextView>(ViewIds.tv_cardId).text)
        intent.putExtra("TO_RELATE_ETC_HASHSET", relateSet)
        startActivity(intent)
    }

    /**
     * Under the AutoSize CustomAdapt contract, isBaseOnWidth returning false makes this value the
     * screen height in dp, so layouts scale to a design 640dp tall.
     */
    override fun getSizeInDp(): Float {
        return 640f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    companion object{
        /**
         * Lets InvoiceCardObserver hide the progress indicator. The observer calls showProgress on
         * the activity directly.
         */
        fun hideLoading(activity: InvoiceIndexActivity) {
            activity.hideProgress()
        }
    }

    fun invoiceManagerListTap(view: android.view.View) {
        startActivity(Intent(this, InvoiceManagerActivity::class.java))
    }


    /**
     * The list extra is added only when cards exist, so the next screen gets no INVOICE_ETC_LIST
     * extra at all rather than an empty list. toHandleEtcListTap and toQueryEtcListTap follow the
     * same rule.
     */
    fun openEtcList() {
        val intent = Intent(this, InvoiceMyEtcActivity::class.java)
        if (invoiceCards.isNotEmpty()) {
            intent.putParcelableArrayListExtra("INVOICE_ETC_LIST", invoiceCards)
        }

        startActivity(intent)
    }

    /**
     * Because the list is cleared first, taps see an empty list and leave out the extras until the
     * new state arrives.
     */
    override fun onRestart() {
        super.onRestart()
        invoiceCards.clear()
        viewModel.loadInvoiceEtc()
    }

    fun toEtcListTap(view: android.view.View) {
        openEtcList()
    }

    fun toHandleEtcListTap(view: android.view.View) {
        val intent = Intent(this, InvoiceWriteReceiptEtcActivity::class.java)
        if (invoiceCards.isNotEmpty()) {
            intent.putParcelableArrayListExtra("INVOICE_ETC_LIST", invoiceCards)
        }

        startActivity(intent)
    }

    fun toQueryEtcListTap(view: android.view.View) {
        val intent = Intent(this, InvoiceMyReceiptEtcActivity::class.java)
        if (invoiceCards.isNotEmpty()) {
            intent.putParcelableArrayListExtra("INVOICE_ETC_LIST", invoiceCards)
        }

        startActivity(intent)
    }
}
