/*
 * Callback that starts InvoiceAddEtcInfoActivity, using the add activity reached through the given
 * handler as both the launching context and the intent's source.
 */
package app.invoice.list

import android.content.Intent
import mvvm.base.BaseViewModel.UiState
import com.privevia.xzappissue.ui.invoice.InvoiceAddEtcInfoActivity
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceAddActivity

class OpenEtcInfoAction(
    private val handler: InvoiceAddActivity.ActivityActionHandler,
    private val uiModel: UiState
) : () -> Unit {

    override fun invoke() {
                handler.activity.startActivity(Intent(handler.activity, InvoiceAddEtcInfoActivity::class.java))

    }
}
