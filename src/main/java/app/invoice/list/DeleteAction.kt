/*
 * Handles a long press on a title row with either a refusal dialog or a delete confirmation.
 */
package app.invoice.list

import app.util.showConfirmDialog
import app.util.showDialog
import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean

class DeleteAction(val adapter: (InvoiceListAdapter), val bean: (InvoiceListBean)) : (Int, Int) -> Unit {
    override fun invoke(position: Int, itemType: Int) {


        // A bound card count above zero blocks deletion; zero or below goes on to the
        // confirmation.
        if (bean.bindCardNum > 0) {
            showDialog(adapter.context, "抬头有绑定卡，不支持删除", "关闭")
        } else {
            showConfirmDialog(adapter.context, "是否确认删除抬头信息", "确定", DeleteConfirmAction(this), "取消")
        }

    }
}
