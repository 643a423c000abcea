/*
 * Drives the activity's pager from its tab strip. Selecting a tab moves the pager to the page at
 * the tab's index with smooth scrolling, then logs the event. Unselect and reselect do nothing.
 */
package app.invoice.query

import androidx.viewpager2.widget.ViewPager2
import app.core.ViewIds
import com.google.android.material.tabs.TabLayout
import com.privevia.log.LogUtil
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryByApplyActivity

class ActivityTabListener(
    private val activity: QueryByApplyActivity,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val viewPager: ViewPager2 = activity.findViewCached(ViewIds.viewPager) as ViewPager2
        // Throws if the tab passed in is null.
        viewPager.setCurrentItem(tab!!.position, true)
        LogUtil.d("QueryByApplyActivity", "onTabSelected")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
