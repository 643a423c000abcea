/*
 * Shows one month's invoice-application records for the card chosen in `QueryByApplyActivity`,
 * which must host this fragment. `initData` asks the view model for that card's records, using the
 * month from the "SELECT_yyyyMM" argument. The answer arrives through `uiState`: a success event
 * fills the list, and a failure event swaps in the empty-state layout. The adapter is built in
 * `onAttach` around `queryList`, which is then only changed in place. Pull-to-refresh simply
 * repeats `initData`.
 */
package com.privevia.xzappissue.ui.invoice.myreceipt

import app.invoice.query.InvoiceViewModel
import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import ui.binding.FragmentQueryByApplyBinding
import app.invoice.cardlist.SpacingItemDecoration
import com.privevia.xzappissue.model.bean.invoice.QueryByApplyBean
import app.invoice.list3.QueryByApplyAdapter
import com.privevia.xzappissue.ui.view.MyRecyclerView

import mvvm.core.base.BaseVMFragment
import mvvm.base.BaseViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class QueryByApplyFragment : BaseVMFragment<InvoiceViewModel>() {


    private lateinit var applyQueryAdapter: QueryByApplyAdapter
    private val queryList = arrayListOf<QueryByApplyBean>()

    override fun getLayoutId(): Int = R.layout.fragment_query_by_apply

    override fun initData() {
        // The host-activity cast throws if the fragment is placed in another activity. With no
        // card bean in the intent, no request is made.
        val cardBean = (requireActivity() as QueryByApplyActivity).getCardBean()
        cardBean?.apply {
            // A missing month argument sends an empty string as the month.
            viewModel.queryByApply(cardId, arguments?.getString("SELECT_yyyyMM", "") ?: "")
        }

    }

    override fun createViewModel(): BaseViewModel = getViewModel<InvoiceViewModel>()

    override fun initView() {
        (binding as FragmentQueryByApplyBinding)

        this@QueryByApplyFragment.requireView().findViewById<MyRecyclerView>(R.id.rvQueryByApply).layoutManager = LinearLayoutManager(context)
        // `applyQueryAdapter` is `lateinit`. It is set in `onAttach`, which comes before view
        // creation in the fragment lifecycle, so it is ready here.
        this@QueryByApplyFragment.requireView().findViewById<MyRecyclerView>(R.id.rvQueryByApply).adapter = applyQueryAdapter
        this@QueryByApplyFragment.requireView().findViewById<MyRecyclerView>(R.id.rvQueryByApply).addItemDecoration(SpacingItemDecoration(12, context))

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).isRefreshing = true
                // The refresh re-sends the same request. The spinner stays on until an event comes
                // back through `initListener`.
                initData()
            }
        })

    }

    override fun initListener() {

        viewModel.uiState.observe(this) {

            it.event?.let { event ->

                when (event) {

                    "QUERY_BY_APPLY_SUCCESS" -> {
                        queryList.clear()
                        // Replaces the whole list with the result. The unchecked cast throws if
                        // the data is not a List.
                        queryList.addAll(it.data as List<QueryByApplyBean>)
                        applyQueryAdapter.notifyDataSetChanged()

                        requireView().findViewById<MyRecyclerView>(R.id.rvQueryByApply).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llNoEtcList).visibility = View.GONE
                    }

                    "QUERY_BY_APPLY_F" -> {
                        requireView().findViewById<MyRecyclerView>(R.id.rvQueryByApply).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llNoEtcList).visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }

                // Stops the refresh spinner whenever the state carries a non-null event, including
                // ones no branch handles. States with a null event leave it running.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).isRefreshing = false
            }
        }

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        LogUtil.e("QueryByApplyFragment", activity.javaClass.simpleName)
        // Built here rather than at field initialisation because it needs the host activity.
        applyQueryAdapter = QueryByApplyAdapter(queryList, requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
