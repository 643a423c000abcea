/*
 * Backs a two-page pager nested in a QueryInvoiceFragment. Page 0 is the apply-based query and
 * page 1 the route-based one, and both receive the parent's selected month.
 */
package app.invoice.query

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryByApplyFragment
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryByRouteFragment
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryInvoiceFragment

class QueryTypePagerAdapter(
    private val fragment: QueryInvoiceFragment,
    parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {

    override fun createFragment(position: Int): Fragment {
        // The month is read when each page is created, so a later change in the parent reaches
        // only pages built afterwards.
        val bundle = Bundle().apply {
            putString(
                "SELECT_yyyyMM",
                QueryInvoiceFragment.getSelectMonth(fragment)
            )
        }
        return if (position == 0) {
            QueryByApplyFragment().apply {
                arguments = bundle
            }
        } else {
            QueryByRouteFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getItemCount(): Int = 2
}
