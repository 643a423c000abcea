/*
 * Lists the transport records of one card for a chosen month, lets the user pick some or all of
 * them, and keeps a running total of the picked fees in cents. The picked records are then passed
 * to ConfirmWriteReceiptActivity. initData reads the invoice bean from the host
 * ResumeInvoiceActivity and asks the view model for records. initListener receives the result
 * through uiState and refills transRecords, which is the same list the adapter shows. selectedFee
 * is shared by select-all, clearSelection, refreshSelection and the confirm button. Every view
 * lookup goes through findViewCached, whose cache is cleared in onDestroyView.
 */
package com.privevia.xzappissue.ui.invoice.writereceipt

import app.etc.invoice.InvoiceEtcViewModel
import app.etc.invoice.TransportRecordAdapter
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import app.core.ViewIds
import com.privevia.xzappissue.base.BaseFragmentExt
import ui.binding.FragmentResumeInvoiceBinding
import com.privevia.xzappissue.model.bean.invoice.QueryTransRecordBean
import com.privevia.xzappissue.ui.view.MyRecyclerView
import app.invoice.cardlist.SpacingItemDecoration
import mvvm.base.BaseViewModel
import common.util.android.ext.functions.obtainViewModel

/**
 * 编辑 开票发送的fragment
 */

class ResumeInvoiceFragment : BaseFragmentExt<InvoiceEtcViewModel>() {

    /**
     * Total of the selected fees in cents, shown divided by 100 with two decimals, so 1250 shows
     * as ￥12.50; the confirm button does nothing while this is 0.
     */
    private var selectedFee = 0
    private val transRecords = ArrayList<QueryTransRecordBean>()
    /**
     * The adapter receives the transRecords instance itself, so clearing and refilling that list
     * and then calling notifyDataSetChanged is what refreshes the rows.
     */
    private val adapter = TransportRecordAdapter(
        transRecords,
        null,
        this,
        false
    )

    companion object {
        /** 有数据时隐藏无数据提示，否则显示 */
        fun setNoListVisible(resumeInvoiceFragment: ResumeInvoiceFragment, hasList: Boolean) {
            // Called with true when the record query succeeds and false when it fails; before the
            // fragment has a view the lookup returns null and nothing changes.
            if (hasList) {
                resumeInvoiceFragment.findViewCached<LinearLayout>(ViewIds.llNoList)?.visibility = View.GONE
            } else {
                resumeInvoiceFragment.findViewCached<LinearLayout>(ViewIds.llNoList)?.visibility = View.VISIBLE

            }
        }

    }

    override fun createViewModel(): BaseViewModel {
        return obtainViewModel(InvoiceEtcViewModel::class, null, null)
    }

    override fun initData() {
        // The cast throws if the host is any other activity; a null bean leaves the title unset
        // and sends no query.
        val bean = (requireActivity() as ResumeInvoiceActivity).getInvoiceBean()
        if(bean ==null){
            return
        }
        findViewCached<TextView>(ViewIds.tvTitleName)?.text = "发票抬头：${bean.titleName}"
        findViewCached<TextView>(ViewIds.tvSelectTotalFee)?.text = "￥%.2f".format(selectedFee / 100f)
        // The result arrives through uiState and is handled in initListener.
        getViewModel().queryTransRecords(bean.cardId, getChooseMonth())
    }
    /*** 添加cache*/
    private var viewCache: HashMap<Int, View?>? = null
     /**
      * A null lookup result is cached but still counts as a miss, so it is looked up again next
      * time; the cast to T is unchecked, so a wrong type fails where the caller uses the view.
      */
     fun <T : View> findViewCached(id: Int): T? {
        if (viewCache == null) viewCache = HashMap()
        var v: View? = viewCache!![id]
        return if (v == null) {
            v = view?.findViewById(id)
            viewCache!![id] = v
            v as T
        } else v as T
    }
    /*** 释放cache*/
    override fun releaseResources() {
        // Without this, views from a destroyed view hierarchy would be returned after the view is
        // recreated.
        viewCache?.clear()
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_resume_invoice
    }


    override fun initView() {
        (getBinding() as FragmentResumeInvoiceBinding).apply {
            findViewCached<TextView>(ViewIds.tvToWriteReceipt)?.setOnClickListener {
                // With nothing selected the click is ignored.
                if (selectedFee > 0) {
                    startActivity(Intent(requireActivity(), ConfirmWriteReceiptActivity::class.java).apply {
                        // The title is read from the host activity's view cache, not from this
                        // fragment's tvTitleName.
                        val tvTitleName =
                            (requireActivity() as ResumeInvoiceActivity).findViewCached(
                                ViewIds.tvTitleName
                            ) as TextView?
                        putExtra("TITLE_NAME", tvTitleName?.text)
                        putExtra(
                            "INVOICE_ETC_lIST_ITEM_BEAN",
                            (requireActivity() as ResumeInvoiceActivity).getInvoiceBean()
                        )
                        putParcelableArrayListExtra(
                            "SELECT_TRANSPORT_RECORDS_ARRAY_LIST",
                            ArrayList(adapter.mSelectedRecordList)
                        )
                        LogUtil.w(
                            "ResumeInvoiceFragment .selectBean.size()",
                            adapter.mSelectedRecordList.size.toString()
                        )
                        /*** 获取 selectBean的 tradeId*/
                        val tradeIds = HashSet<String?>()
                        // A HashSet drops repeated trade ids, so A, A, B becomes "A,B" after
                        // joining (the set gives no fixed order); a null id joins as "null".
                        adapter.mSelectedRecordList.forEach {
                            tradeIds.add(it.tradeId) //去重
                        }
                        val infosStr = tradeIds.joinToString(separator = ",")
                        putExtra("SELECT_TRANSPORT_RECORDS_INFOS", infosStr)

                        LogUtil.w(
                            "ResumeInvoiceFragment .selectBean.1()", adapter.mSelectedRecordList.joinToString(
                                ","
                            )
                        )
                        LogUtil.w(
                            "ResumeInvoiceFragment .selectBean.2()", tradeIds.joinToString(
                                ","
                            )
                        )

                        // This passes the adapter's trade id list unchanged, so it can hold
                        // repeats that SELECT_TRANSPORT_RECORDS_INFOS does not.
                        putExtra("TRADEID_INFOS", adapter.mSelectedTradeIdList)
                        putExtra("CHOOSE_MONH", getChooseMonth())
                        putExtra("SELECT_TOTAL_FEE", selectedFee)
                    })
                }

            }

            findViewCached<MyRecyclerView>(ViewIds.rvResumeInvoice)?.apply {
                layoutManager = LinearLayoutManager(this@ResumeInvoiceFragment.context)
                adapter = this@ResumeInvoiceFragment.adapter
            }

            /** 添加分隔线*/
            findViewCached<MyRecyclerView>(ViewIds.rvResumeInvoice)?.addItemDecoration(
                SpacingItemDecoration(
                    12, context
                )
            )
            /*** 全选*/
            findViewCached<LinearLayout>(ViewIds.llSelectAll)?.setOnClickListener {
                // The total is rebuilt from every record, not added to the old selectedFee.
                var newSelectFee = 0
                // A visible ivCancelAll marks the not-all-selected state, so this click selects
                // all; otherwise it clears the selection.
                if (findViewCached<ImageView>(ViewIds.ivCancelAll)?.visibility == View.VISIBLE) {

                    findViewCached<ImageView>(ViewIds.ivCancelAll)?.visibility = View.GONE
                    findViewCached<ImageView>(ViewIds.ivSelectlAll)?.visibility = View.VISIBLE

                    // Appends every record and its trade id and fee to the adapter's selection
                    // lists, and adds each fee to the new total.
                    transRecords.forEach {
                        it.isSelected = true
                        adapter.mSelectedRecordList.add(it)
                        adapter.mSelectedTradeIdList.add(element = it.tradeId)
                        adapter.mSelectedFeeList.add(element = it.fee)
                        newSelectFee += it.fee
                    }
                    adapter.notifyDataSetChanged()

                    findViewCached<TextView>(ViewIds.tvSelectTotalFee)?.text = "￥%.2f".format(newSelectFee / 100f)
                    selectedFee = newSelectFee
                    //更新字符串
                    findViewCached<TextView>(ViewIds.tvToWriteReceipt)?.text =
                        "去开票(${adapter.mSelectedRecordList.size})"


                } else {
                    clearSelection()
                }
            }

            /** 修改发票抬头按钮*/
            findViewCached<TextView>(ViewIds.tvTitleName)?.setOnClickListener {
                // Opens InvoiceDetailActivity with the same bean the host activity holds.
                val intent = Intent(this@ResumeInvoiceFragment.context, InvoiceDetailActivity::class.java)
                intent.putExtra("INVOICE_ETC_lIST_ITEM_BEAN", (requireActivity() as ResumeInvoiceActivity).getInvoiceBean())
                requireActivity().startActivity(intent)

            }

            // The selection is cleared before the list is queried again, so the total and the
            // button count restart at zero.
            findViewCached<SwipeRefreshLayout>(ViewIds.swipe_container)?.setOnRefreshListener {
                findViewCached<SwipeRefreshLayout>(ViewIds.swipe_container)?.isRefreshing = true
                val bean = (requireActivity() as ResumeInvoiceActivity).getInvoiceBean()
                if (bean != null) { //清空选中的
                    findViewCached<TextView>(ViewIds.tvSelectTotalFee)?.text = "￥%.2f".format(0 / 100f)
                    clearSelection()
                    getViewModel().queryTransRecords(bean.cardId, getChooseMonth())
                }
            }



        }

    }
    override fun initListener() {
        // Only a success tag replaces the list, and a failure tag shows the no-list hint; other
        // tags change neither.
        getViewModel().uiState.observe(this@ResumeInvoiceFragment, Observer { state ->
            when (state.tag) {
                "QUERY_TRANS_RECORD_SUCCESS" -> {
                    setNoListVisible(this, true)
                    try {
                        transRecords.clear()
                        // An exception while replacing the list or summing is only logged, and
                        // tvTotalFee keeps its old text.
                        transRecords.addAll(state.data as List<QueryTransRecordBean>)
                        //先清空 再刷新
                        adapter.mSelectedRecordList.clear()
                        adapter.notifyDataSetChanged()

                        // Sums every record, not just the selected ones, so fees 500 and 1250 show
                        // ￥17.50.
                        var totalFee = 0
                        for (bean in transRecords) {
                            totalFee += bean.fee
                        }
                        findViewCached<TextView>(ViewIds.tvTotalFee)?.text =
                            "￥%.2f".format(totalFee / 100f)
                    } catch (e: Exception) {
                        LogUtil.e(Log.getStackTraceString(e))
                    }

                }
                "QUERY_TRANS_RECORD_F" -> {
                    setNoListVisible(this, false)

                }

            }
            // Runs for every state, ending the pull-to-refresh spinner whatever the tag.
            findViewCached<SwipeRefreshLayout>(ViewIds.swipe_container)?.isRefreshing = false
        })
    }

    fun releaseResource() {
        releaseResources()
    }

    /**
     * The cache is cleared after super.onDestroyView, so the next view looks up fresh views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseResource()
    }

    /**
     * Removes each record from the adapter's three selection lists by equality, then resets the
     * total to 0 and shows the not-all-selected icon.
     */
    fun clearSelection() {
        findViewCached<ImageView>(ViewIds.ivSelectlAll)?.visibility = View.GONE
        findViewCached<ImageView>(ViewIds.ivCancelAll)?.visibility = View.VISIBLE
        transRecords.forEach {
            it.isSelected = false
            adapter.mSelectedRecordList.remove(it)
            adapter.mSelectedTradeIdList.remove(element = it.tradeId)
            adapter.mSelectedFeeList.remove(element = it.fee)
        }
        adapter.notifyDataSetChanged()
        findViewCached<TextView>(ViewIds.tvSelectTotalFee)?.text = "￥%.2f".format(0 / 100f)
        selectedFee = 0
        findViewCached<TextView>(ViewIds.tvToWriteReceipt)?.text = "去开票(${adapter.mSelectedRecordList.size})"
    }

    /*** 刷新选中状态 */
    fun refreshSelection(fee: Int, selected: Boolean) {
        // Adds the fee when selected and subtracts it otherwise, with a floor at zero: 300 minus
        // 500 gives 0, not -200.
        val newFee: Int
        when (selected) {

            true -> {
                selectedFee += fee
                newFee = selectedFee
            }
            false -> {
                selectedFee -= fee
                newFee = if (selectedFee < 0) 0 else selectedFee
                selectedFee = newFee
            }
        }
        findViewCached<TextView>(ViewIds.tvSelectTotalFee)?.text = "￥%.2f".format( newFee / 100f)
        findViewCached<TextView>(ViewIds.tvToWriteReceipt)?.text = "去开票(${adapter.mSelectedRecordList.size})"
        // The all-selected icon shows only when the selected count equals the record count; with
        // zero records and zero selected it also shows.
        if (adapter.mSelectedRecordList.size == transRecords.size) {
            findViewCached<ImageView>(ViewIds.ivSelectlAll)?.visibility = View.VISIBLE
            findViewCached<ImageView>(ViewIds.ivCancelAll)?.visibility = View.GONE
        } else {
            findViewCached<ImageView>(ViewIds.ivSelectlAll)?.visibility = View.GONE
            findViewCached<ImageView>(ViewIds.ivCancelAll)?.visibility = View.VISIBLE
        }
    }

    fun getChooseMonth(): String {
        // Reads the month from the "SELECT_yyyyMM" argument and falls back to an empty string when
        // the argument or the bundle is missing.
        return arguments?.getString("SELECT_yyyyMM", "") ?: ""
    }


}
