package app.invoice.query

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import app.core.ViewIds
import com.google.android.material.tabs.TabLayout
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryByApplyActivity
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryInvoiceFragment

class FragmentTabListener(
    private val fragment: QueryInvoiceFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The selectedQueryTab field is static on QueryByApplyActivity and shared by every fragment
        // instance. It is set before paging so that FragmentPageCallback reads the same index.
        QueryByApplyActivity.selectedQueryTab = tab!!.position
        val viewPager: ViewPager2 = fragment.findCachedView(ViewIds.viewPager)
        viewPager.setCurrentItem(QueryByApplyActivity.selectedQueryTab, true)
        Log.w("QueryInvoiceFragment", "onTabSelected")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
