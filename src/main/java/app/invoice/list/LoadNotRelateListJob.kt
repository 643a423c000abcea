/*
 * Loads a card list for the stored ticket id and hands it to the view model. run() calls
 * refreshState on the view model's dispatcher, calls getCardListByTitle from the caller's context,
 * then reports each result case through updateState on that dispatcher.
 */
package app.invoice.list

import app.core.ApiResult
import app.util2.SecurePrefs
import kotlinx.coroutines.withContext

// 根据ticketId 加载未关联的车牌列表
class LoadNotRelateListJob(
    private val viewModel: InvoiceViewModel,
) {
    suspend fun run() {
        withContext(viewModel.dispatchers.dispatcher) {
            viewModel.refreshState()
        }

        val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
        when (val relateEtcResult =
            viewModel.repository.getCardListByTitle(ticketId, "", 0)) {
            is ApiResult.Success -> {
                withContext(viewModel.dispatchers.dispatcher) {
                    viewModel.updateState(false, data = relateEtcResult.data, tag = "NOT_RELATE_ETC_LIST")
                }
            }

            is ApiResult.Failure -> {
                withContext(viewModel.dispatchers.dispatcher) {
                    // Every failure gets this one tag, whatever its error.
                    viewModel.updateState(
                        false,
                        message = relateEtcResult.error.message,
                        tag = "NOT_FOUND_NEED_RELATE_ETC"
                    )
                }
            }

            else -> {
                withContext(viewModel.dispatchers.dispatcher) {
                    //管控异常情况默认显示
                    viewModel.updateState(
                        false,
                        message = "todo"
                    )
                }
            }
        }
    }
}
