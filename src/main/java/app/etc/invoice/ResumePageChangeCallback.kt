/*
 * Keeps the tab strip in step with the pager. When a page is selected, the tab at the same index
 * in tab_date_choose is selected. Tab order must match page order for this to work.
 */
package app.etc.invoice

import androidx.viewpager2.widget.ViewPager2
import app.core.ViewIds
import com.google.android.material.tabs.TabLayout
import com.privevia.xzappissue.ui.invoice.writereceipt.ResumeInvoiceActivity

class ResumePageChangeCallback(val activity: ResumeInvoiceActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        (activity.findCachedViewById(ViewIds.tab_date_choose) as TabLayout).selectTab((activity.findCachedViewById(
                ViewIds.tab_date_choose) as TabLayout).getTabAt(position))
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
