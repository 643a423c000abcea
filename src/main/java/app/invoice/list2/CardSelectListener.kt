/*
 * Toggles selection of one card row in the ETC invoice list, but only for cards whose title name
 * is null or blank. It flips the card's flag, swaps the row's selected and unselected icons, and
 * adds or removes the row's card-id text in the adapter's selectedIds. It then reads the hosting
 * InvoiceMyEtcActivity's cardAdapter to update the select-all icons and the count label, so
 * adapter.mContext must be that activity or the cast throws.
 */
package app.invoice.list2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.ViewIds
import com.privevia.log.LogUtil
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.ui.invoice.myetc.InvoiceMyEtcActivity

class CardSelectListener(
    private val adapter: EtcInvoiceAdapter,
    private val card: InvoiceCardListBean,
    private val holder: EtcInvoiceAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Cards with a non-blank title name ignore the click, and no state or view changes.
        if (card.titleName.isNullOrBlank()) {
            card.isSelected = !card.isSelected
            if (card.isSelected) {
                holder.iv_select_icon!!.visibility = View.VISIBLE
                holder.iv_notSelect_icon!!.visibility = View.GONE
                // A null id text is stored as an empty string.
                adapter.selectedIds.add(holder.tv_card_id!!.text ?: "")
            } else {
                holder.iv_select_icon!!.visibility = View.GONE
                holder.iv_notSelect_icon!!.visibility = View.VISIBLE
                adapter.selectedIds.remove(holder.tv_card_id!!.text)
            }
            val activity = adapter.mContext as InvoiceMyEtcActivity
            // Example: with untitledCount 3, selecting all 3 shows iv_select_all_box and hides the
            // cancel box; 2 of 3 shows the reverse.
            if (activity.cardAdapter.selectedIds.size == activity.untitledCount) {
                activity.findViewById<ImageView>(ViewIds.iv_cancel_select_all_box).visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.iv_select_all_box).visibility = View.VISIBLE
            } else {
                activity.findViewById<ImageView>(ViewIds.iv_cancel_select_all_box).visibility = View.VISIBLE
                activity.findViewById<ImageView>(ViewIds.iv_select_all_box).visibility = View.GONE
            }
            val amount = "ETC卡 ${activity.cardAdapter.selectedIds.size} 张"
            activity.findViewById<TextView>(ViewIds.tv_select_amount).text = amount
            LogUtil.d("hashset", adapter.selectedIds.toString())
        }
    }
}
