/*
 * Callback that makes the observer's manager activity reset its invoice list when invoked.
 */
package app.invoice.list

import com.privevia.xzappissue.ui.invoice.mananger.InvoiceManagerActivity

class ManagerRefreshAction(private val observer: InvoiceManagerActivity.InvoiceListEventObserver) : () -> Unit {
    override fun invoke() {
        observer.activity.resetInvoiceList()
    }
}
