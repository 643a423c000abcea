/*
 * Callback that starts InvoiceManagerActivity from the add activity reached through the given
 * handler, with a plain intent that carries no extras.
 */
package app.invoice.list

import android.content.Intent
import mvvm.base.BaseViewModel.UiState
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceAddActivity
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceManagerActivity

class OpenManagerAction(
    private val handler: InvoiceAddActivity.ActivityActionHandler,
    private val uiModel: UiState
) : () -> Unit {

    override fun invoke() {
                handler.activity.startActivity(Intent(handler.activity, InvoiceManagerActivity::class.java))

    }
}
