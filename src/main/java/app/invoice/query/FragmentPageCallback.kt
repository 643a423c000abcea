/*
 * Syncs the fragment's tab strip when its pager settles on a page. The tab it selects comes from
 * shared activity state, not from the page index.
 */
package app.invoice.query

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import app.core.ViewIds
import com.google.android.material.tabs.TabLayout
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryByApplyActivity
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryInvoiceFragment

class FragmentPageCallback(
    private val fragment: QueryInvoiceFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Selects the tab stored in QueryByApplyActivity.selectedQueryTab, not the page's own position. The
     * selectedQueryTab value changes only in FragmentTabListener.
     */
    override fun onPageSelected(position: Int) {
        // The position argument goes unused. The TabLayout is fetched twice from the fragment's
        // view cache, and getTabAt returns null when the stored index is outside the tab range.
        fragment.findCachedView<TabLayout>(ViewIds.tabLayout)
            .selectTab(
                fragment.findCachedView<TabLayout>(ViewIds.tabLayout)
                    .getTabAt(QueryByApplyActivity.selectedQueryTab)
            )
        Log.w("QueryInvoiceFragment", "onPageSelected")
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
