package app.invoice.list2

import com.privevia.xzappissue.ui.invoice.myetc.InvoiceMyEtcActivity
import common.util.ToastUtil

/**
 * Shows a confirmation dialog for unbinding the card at the given position.
 */
class UnbindDialogLambda(
    private val adapter: EtcInvoiceAdapter
) : (Int, Int) -> Unit {
    override fun invoke(position: Int, extra: Int) {
        ToastUtil.showConfirmDialog(adapter.mContext, "是否解绑此卡", "确认", {
            // The position is read only after the user confirms, so it must still be a valid index
            // into items.
            val cardId = adapter.mData[position].cardId
            val activity = adapter.mContext as InvoiceMyEtcActivity
            activity.viewModel.unbindCard(cardId)
        }, null, null)
    }
}
