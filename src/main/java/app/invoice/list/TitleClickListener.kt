/*
 * Click listener on the bound-card count that casts the adapter's context to
 * InvoiceManagerActivity and asks its view model for this title's cards.
 */
package app.invoice.list

import android.view.View
import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceManagerActivity

class TitleClickListener(
    private val adapter: (InvoiceListAdapter),
    private val bean: (InvoiceListBean)
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (adapter.context as InvoiceManagerActivity).viewModel.queryTitleCards(bean.titleId)
    }

}
