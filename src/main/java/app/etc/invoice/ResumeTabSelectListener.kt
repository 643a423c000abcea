/*
 * Moves the pager to the selected tab's index with smooth scrolling, the reverse of
 * ResumePageChangeCallback. Unselect and reselect events are ignored.
 */
package app.etc.invoice

import androidx.viewpager2.widget.ViewPager2
import app.core.ViewIds
import com.google.android.material.tabs.TabLayout
import com.privevia.xzappissue.ui.invoice.writereceipt.ResumeInvoiceActivity

class ResumeTabSelectListener(val activity: ResumeInvoiceActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (activity.findCachedViewById(ViewIds.viewPager) as ViewPager2).setCurrentItem(tab!!.position,true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
