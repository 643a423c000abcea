/*
 * Shows one card's invoice-application records split into one tab per recent month. Each page
 * comes from `MonthPagerAdapter` and `QueryByApplyFragment`, which reads the card through
 * `getCardBean`. The activity listens for the view model's invoice-fetch and invoice-download
 * results and opens the matching detail screen with those results. It forwards `applyId`,
 * `tradeId` and the card's `cardId` along with them. Any message in a UI state is also shown as a
 * toast.
 */
package com.privevia.xzappissue.ui.invoice.myreceipt

import app.invoice.query.ActivityPageCallback
import app.invoice.query.ActivityTabListener
import app.invoice.query.InvoiceViewModel
import app.invoice.query.MonthPagerAdapter
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.privevia.xzappissue.R
import app.base.BaseVmActivity
import ui.binding.ActivityQueryByApplyBinding
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceDownBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceGetBean
import app.util2.DateUtil

import common.util.ToastUtil

import mvvm.base.BaseViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class QueryByApplyActivity : BaseVmActivity<InvoiceViewModel>() {

    companion object {
        /**
         * Held in the companion object, so one value is shared by every instance for as long as
         * the process lives.
         */
        var selectedQueryTab: Int = 0
    }

    var invoiceGetList = arrayListOf<InvoiceGetBean>()
    var invoiceDownList = arrayListOf<InvoiceDownBean>()
    /**
     * Start empty and are copied into the detail-screen intents as they stand when those screens
     * are opened.
     */
    var applyId = ""
    var tradeId = ""

    override fun getLayoutId() = R.layout.activity_query_by_apply

    override fun initData() {
        val cardBean = getCardBean()
        cardBean?.apply {
            // Both this method and `initView` write `titleText`, one with the card's `plateNum`
            // and one with the "vehiclePlateNo" extra. The method that runs later decides the
            // title.
            findViewById<TextView>(R.id.titleText).text = plateNum
        }
    }

    override fun createViewModel(): BaseViewModel = getViewModel<InvoiceViewModel>()

    override fun initView() {
        (binding as ActivityQueryByApplyBinding)
        findViewById<TextView>(R.id.titleText).text = intent.getStringExtra("vehiclePlateNo").orEmpty()

        // The months returned by `getRecentMonths` become both the tab labels and the pager's page
        // list. Tab index and page index therefore refer to the same month.
        val list = DateUtil.getRecentMonths()
        for (month in list) {
            findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText(month))
        }
        // The tab listener and page callback both receive this activity, so tab taps and page
        // changes can be kept in step. Swiping is turned off just below, so the pages change
        // through the tabs.
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(ActivityTabListener(this))

        // 初始化ViewPager2
        findViewById<ViewPager2>(R.id.viewPager).adapter = MonthPagerAdapter(this, list, this)
        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(ActivityPageCallback(this))
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false // 设置ViewPager2不可滑动

        // 关闭预加载
        val recyclerView = findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        recyclerView.layoutManager?.isItemPrefetchEnabled = false
    }

    override fun observeViewModel() {

        viewModel.uiState.observe(this) {

            if (it.loading)
                showLoading()
            else
                hideLoading()


            when (it.event) {

                "INVOICE_GET_SUCCESS" -> {

                    val intent = Intent(this, InvoiceGetActivity::class.java)

                    // Copies the results into `invoiceGetList` and sends that whole list as the
                    // extra. The cast fails if the event carries anything other than a List.
                    val list = it.data as List<InvoiceGetBean>
                    invoiceGetList.clear()
                    invoiceGetList.addAll(list)

                    intent.putExtra("BEAN_INVOICE_GET", invoiceGetList)
                    intent.putExtra("APPLY_ID", applyId)
                    intent.putExtra("TRADE_ID", tradeId)

                    val cardBean = getCardBean()
                    intent.putExtra("CARD_ID", cardBean?.cardId)
                    startActivity(intent)
                }

                "INVOICE_DOWN_SUCCESS" -> {
                    val intent = Intent(this, InvoiceDownSampleActivity::class.java)
                    // The download result is a single bean. It is sent directly, with no
                    // `tradeId`, while `invoiceDownList` keeps only this latest bean.
                    val list = it.data as InvoiceDownBean
                    invoiceDownList.clear()
                    invoiceDownList.add(list)
                    intent.putExtra("BEAN_INVOICE_DOWN", list)
                    intent.putExtra("APPLY_ID", applyId)

                    val cardBean = getCardBean()
                    intent.putExtra("CARD_ID", cardBean?.cardId)
                    startActivity(intent)

                }

                "ERR_INVOKE_SERVICE_FAILED" -> {

                }
                else -> {
                }

            }

            // Runs after the event branches for every emission, so a message is toasted whatever
            // the event is.
            it.message?.let { msg ->
                ToastUtil.showToastText(this, msg)
            }

        }

    }

    /**
     * Reads the extra fresh on each call and returns null when the intent lacks it.
     */
    fun getCardBean(): InvoiceCardListBean? {
        return intent.getParcelableExtra<InvoiceCardListBean>("INVOICE_ETC_lIST_ITEM_BEAN")
    }
}
