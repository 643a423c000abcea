/*
 * Runs when the relate dialog is confirmed. It reads the card's titleId and the set stored in the
 * screen's intent under TO_RELATE_ETC_HASHSET, then joins the set with TextJoiner. Finally it
 * starts relateTicket on the view model's computation dispatcher inside viewModelScope, so the
 * work is cancelled when the view model is cleared.
 */
package app.invoice.cardlist

import androidx.lifecycle.viewModelScope
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity
import kotlinx.coroutines.launch
import app.util2.TextJoiner

class RelateConfirmAction(private val dialogAction: RelateDialogAction) : () -> Unit {

    override fun invoke() {
        //处理确认事件
        val relateActivity = dialogAction.adapter.context as InvoiceRelateActivity
        val titleId = dialogAction.bean.titleId
        val etcList = relateActivity.intent.getSerializableExtra("TO_RELATE_ETC_HASHSET") as HashSet<CharSequence>
        val unionEtcStr = TextJoiner.instance.joinToString(etcList)

        val viewModel = relateActivity.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatchers.computation) {
            viewModel.relateTicket(titleId,unionEtcStr)
        }
    }
}
