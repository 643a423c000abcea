/*
 * Mirrors pager movement onto the activity's tab strip. Each time a page becomes selected, the tab
 * at that same index is selected. Scroll progress and scroll-state changes are ignored.
 */
package app.invoice.query

import androidx.viewpager2.widget.ViewPager2
import app.core.ViewIds
import com.google.android.material.tabs.TabLayout
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryByApplyActivity

class ActivityPageCallback(
    private val activity: QueryByApplyActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Both TabLayout lookups go through the activity's view cache.
     */
    override fun onPageSelected(position: Int) {
        (activity.findViewCached(ViewIds.tabLayout) as TabLayout)
            .selectTab(
                (activity.findViewCached(ViewIds.tabLayout) as TabLayout)
                    .getTabAt(position)
            )
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
