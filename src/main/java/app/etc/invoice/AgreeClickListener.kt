/*
 * Toggles one transport record's selection when its agreement area is tapped. It flips the bean's
 * isSelected flag, swaps the row's two icons, and updates the adapter's record, trade ID and fee
 * sets. It then tells the adapter's fragment the fee and the new state.
 */
package app.etc.invoice

import android.view.View
import com.privevia.xzappissue.model.bean.invoice.QueryTransRecordBean

class AgreeClickListener(val mAdapter: TransportRecordAdapter,
                         val item: QueryTransRecordBean,
                         val holder: TransportRecordAdapter.TransportRecordViewHolder): View.OnClickListener {

    override fun onClick(v: View?) {
        item.isSelected = !item.isSelected
        if (item.isSelected) {
            holder.agreeIcon.visibility = View.VISIBLE
            holder.notAgreeIcon.visibility = View.GONE
            mAdapter.mSelectedRecordList.add(item)
            mAdapter.mSelectedTradeIdList.add(item.tradeId)
            mAdapter.mSelectedFeeList.add(item.fee)
            // The fragment gets the fee and the direction of the change; with no fragment, only
            // the icons and the three sets change.
            mAdapter.fragment?.refreshSelection(item.fee, true)
        } else {
            holder.agreeIcon.visibility = View.GONE
            holder.notAgreeIcon.visibility = View.VISIBLE
            mAdapter.mSelectedRecordList.remove(item)
            mAdapter.mSelectedTradeIdList.remove(item.tradeId)
            mAdapter.mSelectedFeeList.remove(item.fee)
            mAdapter.fragment?.refreshSelection(item.fee, false)
        }
    }
}
