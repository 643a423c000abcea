/*
 * Closes the callbacks' activity when called as a no-argument function.
 */
package app.invoice.ticket

import com.privevia.xzappissue.ui.invoice.InvoiceAddEtcInfoActivity

class FinishLambda(private val callbacks: InvoiceAddEtcInfoActivity.Callbacks) : () -> Unit {
    override fun invoke() {
        callbacks.activity.finish()
    }
}
