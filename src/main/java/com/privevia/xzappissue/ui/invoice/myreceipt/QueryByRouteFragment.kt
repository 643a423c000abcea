package com.privevia.xzappissue.ui.invoice.myreceipt

import common.util.android.ext.functions.getViewModel
import android.app.Activity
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
    var routeList = ArrayList<QueryByRouteBean>()

    override fun getLayoutId(): Int = R.layout.fragment_query_by_route

    override fun createViewModel(): BaseViewModel =
        getViewModel(this, InvoiceQueryViewModel::class, null, null)

    override fun initView() {
        (binding as FragmentQueryByRouteBinding).setViewModel(viewModel as InvoiceQueryViewModel)
    }


    override fun initListener() {
    }

    override fun initData() {
        // Requires the host to be QueryByApplyActivity, or the cast throws. With no card bean, no
        // route query is issued.
        val card: InvoiceCardListBean = (requireActivity() as QueryByApplyActivity).getCardBean()
            ?: return
        val queryViewModel = viewModel as InvoiceQueryViewModel
        // A missing arguments bundle or month key yields an empty string, which is passed on to
        // queryByRoute unchanged.
        val month = arguments?.getString("SELECT_yyyyMM", "").orEmpty()
        // Query the card's routes for the selected month off the main thread.
        queryViewModel.viewModelScope.launch(queryViewModel.dispatchers.io) {
            queryViewModel.queryByRoute(card.cardId, month)
        }
    }

    override fun releaseResources() {
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        // The adapter is created here but not attached to any view.
        RouteQueryAdapter(routeList, requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
