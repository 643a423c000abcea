/*
 * Creates one ResumeInvoiceFragment page per entry in dates. Each fragment receives its entry
 * under "SELECT_yyyyMM" in its arguments.
 */
package app.etc.invoice

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.privevia.xzappissue.ui.invoice.writereceipt.ResumeInvoiceActivity
import com.privevia.xzappissue.ui.invoice.writereceipt.ResumeInvoiceFragment

class ResumePagerAdapter(activity: ResumeInvoiceActivity,val dates: Array<String>, fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = ResumeInvoiceFragment()
        val bundle = Bundle()
        // Arguments are kept when the framework recreates the fragment, so the page keeps its
        // value. With three dates, position 1 gets dates[1].
        bundle.putString("SELECT_yyyyMM",dates[position])
        fragment.arguments = bundle
        return fragment
    }

}
