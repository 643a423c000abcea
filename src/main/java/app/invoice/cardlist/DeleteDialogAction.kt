/*
 * Long-press action for an invoice title card: it builds and shows a two-button confirm dialog
 * whose positive button hands the card's titleId to DeleteConfirmListener, while the negative
 * button only closes it.
 */
package app.invoice.cardlist

import androidx.appcompat.app.AlertDialog
import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean

class DeleteDialogAction(val adapter: InvoiceAdapter, val bean: InvoiceListBean) : (Int,Int) -> Unit {

    override fun invoke(position: Int, itemType: Int) {
        val titleId = bean.titleId
        val dialog = AlertDialog.Builder(adapter.context).run {
            setTitle("温馨提示")
            setMessage("是否确认删除抬头信息")
            setPositiveButton("确定", DeleteConfirmListener(adapter, titleId))
            setNegativeButton("取消", CancelClickListener)
            create()
        }
        dialog.show()
    }
}
