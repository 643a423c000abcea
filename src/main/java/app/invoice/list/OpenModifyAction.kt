/*
 * Row tap handler that opens InvoiceModifyActivity for the bound bean, passing its title id and
 * the whole bean as extras; the clicked position and view type are ignored.
 */
package app.invoice.list

import android.content.Intent
import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceModifyActivity

class OpenModifyAction(private val adapter: (InvoiceListAdapter), private val bean: (InvoiceListBean)) : (Int, Int) -> Unit {
    override fun invoke(position: Int, itemType: Int) {
        val intent = Intent(adapter.context, InvoiceModifyActivity::class.java)
        intent.putExtra("TITLE_ID_MODIFY", bean.titleId)
        intent.putExtra("INVOICE_INFO_BEAN", bean)
        adapter.context.startActivity(intent)
    }

}
