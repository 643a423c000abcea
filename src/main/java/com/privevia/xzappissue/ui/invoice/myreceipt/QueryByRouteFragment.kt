/*
 * Shows the routes of one card for a selected month as a list. onAttach builds routeAdapter over
 * routeList, and initView attaches that adapter to the recycler view, so onAttach must run first.
 * initData takes the card from the hosting QueryByApplyActivity and the month from the
 * "SELECT_yyyyMM" argument, then starts the query on the view model's io dispatcher. When the view
 * model reports QUERY_BY_ROUTE_SUCCESS, initListener refills routeList in place and tells the
 * adapter to redraw.
 */
package com.privevia.xzappissue.ui.invoice.myreceipt

import common.util.android.ext.functions.getViewModel
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.privevia.xzappissue.ui.view.MyRecyclerView
import androidx.lifecycle.viewModelScope
import com.privevia.xzappissue.R
import ui.binding.FragmentQueryByRouteBinding
import app.invoice.query.InvoiceViewModel as InvoiceQueryViewModel
import app.invoice.list3.RouteQueryAdapter
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.model.bean.invoice.QueryByRouteBean
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import kotlinx.coroutines.launch
import mvvm.core.base.BaseVMFragment

class QueryByRouteFragment : BaseVMFragment<InvoiceQueryViewModel>() {
    /**
     * The adapter holds this same instance, so the list must be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    var routeList = ArrayList<QueryByRouteBean>()
    private lateinit var routeAdapter: RouteQueryAdapter

    override fun getLayoutId(): Int = R.layout.fragment_query_by_route

    override fun createViewModel(): BaseViewModel =
        getViewModel(this, InvoiceQueryViewModel::class, null, null)

    override fun initView() {
        (binding as FragmentQueryByRouteBinding).setViewModel(viewModel)
        // A second lookup of the same view follows; both calls need the view to exist, so this can
        // only run after the view is created.
        requireView().findViewById<MyRecyclerView>(R.id.rvQueryByRoute).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<MyRecyclerView>(R.id.rvQueryByRoute).adapter = routeAdapter
    }


    override fun initListener() {
        viewModel.uiState.observe(this) {
            if (it.event == "QUERY_BY_ROUTE_SUCCESS") {
                // Clearing first replaces the rows, so repeated success events do not stack
                // duplicate routes.
                routeList.clear()
                routeList.addAll(it.data as List<QueryByRouteBean>)
                routeAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        // The cast assumes the host is a QueryByApplyActivity; when it has no card bean the
        // fragment returns early and sends no query.
        val card: InvoiceCardListBean = (requireActivity() as QueryByApplyActivity).getCardBean()
            ?: return
        // If the argument or key is missing, an empty month is still passed to queryByRoute.
        val month = arguments?.getString("SELECT_yyyyMM", "").orEmpty()
        // Query the card's routes for the selected month off the main thread.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.queryByRoute(card.cardId, month)
        }
    }

    override fun releaseResources() {
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        // The adapter is created here and set on the list in initView.
        routeAdapter = RouteQueryAdapter(routeList, requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
