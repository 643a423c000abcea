/*
 * Saves an invoice title built from the view model's observable fields and reports the outcome
 * back to it. run() calls refreshState on the view model's dispatcher, then reads the fields and
 * the stored ticket id. It calls repository.saveInvoiceTitle from the caller's own context, then
 * switches back to that dispatcher to call updateState with a tag naming the outcome.
 */
package app.invoice.list

import app.core.ApiResult
import app.util2.SecurePrefs
import app.util2.TextJoiner
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

// 添加发票抬头 job
class AddInvoiceJob(private val viewModel: InvoiceViewModel) {

    suspend fun run() {
        // withContext suspends until refreshState returns, so it finishes before any field is read
        // or the request starts.
        withContext(viewModel.dispatchers.dispatcher) {
            viewModel.refreshState()
        }
        // A null type position falls back to 1.
        val invoiceType = viewModel.invoiceTypePosition.get() ?: 1
        val buyerName = viewModel.buyerName.get() ?: ""
        val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
        // 已绑车牌信息
        val plateNoJson = viewModel.relateCardIds.value?.let {
            // With no card ids, the plate list is sent as an empty string.
            TextJoiner.instance.joinToString(it)
        } ?: ""

        // When isNotSpecialInvoice() is false, the taxpayer, address, phone and bank fields go out
        // empty.
        val result = if (!viewModel.isNotSpecialInvoice()) {

            viewModel.repository.saveInvoiceTitle(
                invoiceType,
                buyerName,
                "",
                "",
                "",
                "",
                "",
                ticketId,
                plateNoJson
            )
        } else {
            // These five fields are read only in this branch, so in the other branch their values
            // are never sent.
            val taxpayerId = viewModel.taxpayerId.get() ?: ""
            val buyerAddress = viewModel.buyerAddress.get() ?: ""
            val buyerPhone = viewModel.buyerPhone.get() ?: ""
            val bankName = viewModel.bankName.get() ?: ""
            val bankAccount = viewModel.bankAccount.get() ?: ""

            viewModel.repository.saveInvoiceTitle(
                invoiceType,
                buyerName,
                taxpayerId,
                buyerAddress,
                buyerPhone,
                bankName,
                bankAccount,
                ticketId,
                plateNoJson
            )
        }
        // Only Success and Failure are handled here; any other result type causes no updateState
        // call.
        withContext(viewModel.dispatchers.dispatcher) {
            if (result is ApiResult.Success) {
                viewModel.updateState(false, data = result.data, tag = "ADD_INVOICE_SUCCESS")
            } else if (result is ApiResult.Failure) {
                // The error message is shown as a toast and also stored in the state under the tag
                // ADD_INVOICE_F.
                MyApplication.showToast(result.error.message)
                viewModel.updateState(false, message = result.error.message, tag = "ADD_INVOICE_F")
            }
        }
    }
}
