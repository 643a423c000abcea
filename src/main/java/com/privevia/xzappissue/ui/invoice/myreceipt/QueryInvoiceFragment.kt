/*
 * Builds a screen with two query tabs, "by invoice application" and "by trip application", over a
 * ViewPager2 whose pages come from QueryTypePagerAdapter. Tab selection is handed to
 * FragmentTabListener and page changes to FragmentPageCallback, and both get this fragment.
 * Swiping is turned off, so the page changes only from code, not from user gestures.
 * getSelectMonth lets other code read the month argument that the host supplies. The view model's
 * state is observed but ignored.
 */
package com.privevia.xzappissue.ui.invoice.myreceipt

import common.util.android.ext.functions.getViewModel
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.privevia.xzappissue.R
import app.core.ViewIds
import ui.binding.FragmentQueryInvoiceBinding
import app.invoice.query.FragmentPageCallback
import app.invoice.query.FragmentTabListener
import app.invoice.query.InvoiceViewModel as InvoiceQueryViewModel
import app.invoice.query.QueryTypePagerAdapter
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import mvvm.core.base.BaseVMFragment

class QueryInvoiceFragment : BaseVMFragment<InvoiceQueryViewModel>() {

    companion object {
        @JvmStatic
        fun getSelectMonth(fragment: QueryInvoiceFragment): String {
            // Returns "" when there are no arguments or no "SELECT_yyyyMM" key;
            // QueryByRouteFragment reads the same key.
            return fragment.arguments?.getString("SELECT_yyyyMM", "").orEmpty()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_query_invoice

    override fun createViewModel(): BaseViewModel =
        getViewModel(this, InvoiceQueryViewModel::class, null, null)

    override fun initView() {
        val queryBinding = binding as FragmentQueryInvoiceBinding
        // Tabs are added in this order, so the invoice-application tab is at position 0 and the
        // trip tab at position 1.
        queryBinding.root.findViewById<TabLayout>(ViewIds.tabLayout)
            .addTab(queryBinding.root.findViewById<TabLayout>(ViewIds.tabLayout).newTab().setText("按开票申请"))
        queryBinding.root.findViewById<TabLayout>(ViewIds.tabLayout)
            .addTab(queryBinding.root.findViewById<TabLayout>(ViewIds.tabLayout).newTab().setText("按行程申请"))
        queryBinding.root.findViewById<TabLayout>(ViewIds.tabLayout)
            .addOnTabSelectedListener(FragmentTabListener(this))
        queryBinding.root.findViewById<ViewPager2>(ViewIds.viewPager).adapter = QueryTypePagerAdapter(this, this)
        queryBinding.root.findViewById<ViewPager2>(ViewIds.viewPager)
            .registerOnPageChangeCallback(FragmentPageCallback(this))
        // With user input off, a swipe cannot move the pager out of step with the selected tab.
        queryBinding.root.findViewById<ViewPager2>(ViewIds.viewPager).isUserInputEnabled = false
        // The TabLayout's first child is taken as the LinearLayout that holds the tab views; the
        // cast depends on that structure.
        val tabStrip: LinearLayout = queryBinding.root.findViewById<TabLayout>(ViewIds.tabLayout).getChildAt(0) as LinearLayout
        // setPadding takes pixels, so this is 14 px on each side, not 14 dp.
        tabStrip.setPadding(14, 14, 14, 14)
        // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not at the ends.
        tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        tabStrip.dividerDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider_tab)
    }


    override fun initListener() {
        // Observing with this fragment as owner ties the observer to the fragment's lifecycle;
        // every value goes to a no-op.
        viewModel.uiState.observe(this, InvoiceTabNoopObserver)
    }

    override fun initData() {
    }

    override fun releaseResources() {
    }

    private object InvoiceTabNoopObserver : androidx.lifecycle.Observer<Any?> {
        override fun onChanged(value: Any?) {
            // State changes are not handled on this screen.
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
