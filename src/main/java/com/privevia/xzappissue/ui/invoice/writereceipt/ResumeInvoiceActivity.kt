/*
 * Shows transport records for one card, with one tab per recent date and one ViewPager2 page per
 * tab. A single date list from DateUtil.getRecentDates builds both the tabs and
 * ResumePagerAdapter, so each tab index matches its page index. Tab selection and page changes go
 * to ResumeTabSelectListener and ResumePageChangeCallback, which both receive this activity.
 * observeData only toggles the progress indicator.
 */
package com.privevia.xzappissue.ui.invoice.writereceipt

import common.util.android.ext.functions.getViewModel
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.model.bean.invoice.QueryTransRecordBean
import app.core.ViewIds
import app.base.BaseVmActivity
import ui.binding.TabPagerBinding
import app.etc.invoice.InvoiceEtcViewModel
import app.etc.invoice.ResumePageChangeCallback
import app.etc.invoice.ResumePagerAdapter
import app.etc.invoice.ResumeTabSelectListener
import app.util2.DateUtil
import common.util.ToastUtil
import mvvm.base.BaseViewModel

class ResumeInvoiceActivity : BaseVmActivity<InvoiceEtcViewModel>() {

    override fun getLayoutId(): Int = 
        R.layout.activity_resume_invoice

    override fun createViewModel(): BaseViewModel? {
        return getViewModel(this, InvoiceEtcViewModel::class, null, null)
    }

    override fun bindData() {
        val tabPagerBinding = binding as TabPagerBinding
        val queryBean: QueryTransRecordBean? = intent.getParcelableExtra("QUERY_TRANSPORT_RECORD_BEAN")
        
        // Read once, so the tabs and the pages are built from one snapshot and agree on count and
        // order.
        val chooseDateKeys = DateUtil.getRecentDates()
        for (date in chooseDateKeys) {
            findViewById<TabLayout>(ViewIds.tab_date_choose).addTab(
                findViewById<TabLayout>(ViewIds.tab_date_choose).newTab().setText(date)
            )
        }
        
        findViewById<TabLayout>(ViewIds.tab_date_choose).addOnTabSelectedListener(ResumeTabSelectListener(this))
        
        findViewById<ViewPager2>(ViewIds.viewPager).apply {
            adapter = ResumePagerAdapter(this@ResumeInvoiceActivity, chooseDateKeys, this@ResumeInvoiceActivity)
            registerOnPageChangeCallback(ResumePageChangeCallback(this@ResumeInvoiceActivity))
            // Swiping is turned off, so pages change only from code, not from user drags.
            isUserInputEnabled = false
            // 关闭 ViewPager2 内部 RecyclerView 的预加载
            val recyclerView = getChildAt(0) as RecyclerView
            recyclerView.layoutManager?.isItemPrefetchEnabled = false
        }
    }

    override fun initView() {
        val bean = getInvoiceBean()
        if (bean != null) {
            findViewById<TextView>(ViewIds.titleText).text = bean.plateNum
        }
    }

    override fun observeData() {
        viewModel.uiState.observe(this) { state ->
            if (state.isLoading) showProgress() else hideProgress()
        }
    }

    /**
     * Reads the card bean under the same key the other invoice screens use. It returns null when
     * the extra is absent, in which case initView leaves the title text unchanged.
     */
    fun getInvoiceBean(): InvoiceCardListBean? = intent.getParcelableExtra("INVOICE_ETC_lIST_ITEM_BEAN")
}
