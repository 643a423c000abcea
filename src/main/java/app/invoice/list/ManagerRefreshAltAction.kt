package app.invoice.list

import com.privevia.xzappissue.ui.invoice.mananger.InvoiceManagerActivity

/**
 * Behaves the same as ManagerRefreshAction: reloads the list in the observer's activity.
 */
class ManagerRefreshAltAction(private val observer: InvoiceManagerActivity.InvoiceListEventObserver) : () -> Unit {
    override fun invoke() {
        observer.activity.resetInvoiceList()
    }
}
