/*
 * Supplies one QueryInvoiceFragment per month string and passes that month and the activity's card
 * bean as arguments. The page count equals the number of months.
 */
package app.invoice.query

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryByApplyActivity
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryInvoiceFragment

class MonthPagerAdapter(
    private val activity: QueryByApplyActivity,
    private val months: Array<String>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return QueryInvoiceFragment().apply {
            arguments = Bundle().apply {
                // ViewPager2 only asks for positions below getItemCount, so the index stays inside
                // the months array.
                putString("SELECT_yyyyMM", months[position])
                putParcelable("INVOICE_ETC_lIST_ITEM_BEAN", this@MonthPagerAdapter.activity.getCardBean())
            }
        }
    }

    override fun getItemCount(): Int = months.size
}
