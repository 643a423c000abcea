/*
 * Tap action for a card: shows a confirm dialog through ToastUtil, whose confirm button runs
 * RelateConfirmAction with this action's adapter and bean.
 */
package app.invoice.cardlist

import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean
import common.util.ToastUtil

class RelateDialogAction(val adapter: InvoiceAdapter, val bean: InvoiceListBean) : (Int,Int) -> Unit {

    override fun invoke(position: Int, itemType: Int) {
        ToastUtil.showConfirmDialog(
            adapter.context,
            "是否关联该抬头?",
            "确认",
            RelateConfirmAction(this)
        )
    }
}
