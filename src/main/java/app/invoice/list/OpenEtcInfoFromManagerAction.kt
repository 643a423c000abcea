/*
 * Callback that starts InvoiceAddEtcInfoActivity from the manager activity reached through the
 * list event observer, with no extras in the intent.
 */
package app.invoice.list

import android.content.Intent
import com.privevia.xzappissue.ui.invoice.InvoiceAddEtcInfoActivity
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceManagerActivity

class OpenEtcInfoFromManagerAction(private val observer: InvoiceManagerActivity.InvoiceListEventObserver) : () -> Unit {
    override fun invoke() {
        observer.activity.startActivity(Intent(observer.activity, InvoiceAddEtcInfoActivity::class.java))
    }
}
