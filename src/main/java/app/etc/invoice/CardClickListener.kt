/*
 * Sends a tap to the adapter's selectAndOpen with the bean captured when this listener was built.
 */
package app.etc.invoice

import android.view.View
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean

class CardClickListener(val adapter: ReceiptCardAdapter, val bean: InvoiceCardListBean
        ) : View.OnClickListener {

        override fun onClick(v: View?) {
            adapter.selectAndOpen(bean)
        }

    }
