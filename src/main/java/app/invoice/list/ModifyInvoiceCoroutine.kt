/*
 * Submits the edited invoice details for one titleId and reports the result to the view model.
 * run() first calls resetLoading on the main dispatcher. It then reads the stored ticket id and
 * calls the repository on the caller's own dispatcher. Finally it switches back to main to publish
 * either the returned data with the MODIFY_INVOICE_SUCCESS command, or a toast and the failure
 * message.
 */
package app.invoice.list

import app.core.ApiResult
import app.util2.SecurePrefs
import app.util2.TextJoiner
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

/**
 * 修改发票信息的协程体。
 */
class ModifyInvoiceCoroutine(
    private val viewModel: InvoiceViewModel,
    private val titleId: String
) {

    suspend fun run() {
        withContext(viewModel.dispatchers.main) {
            viewModel.resetLoading()
        }
        // If no ticket id is stored, an empty string is passed on. In both branches relateCardIds
        // is joined into one string, or becomes empty when the LiveData has no value.
        val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
        // When isNotSpecialInvoice() returns false, only the buyer name is sent. Taxpayer id,
        // address, phone, bank and account go out as empty strings.
        val apiResult = if (!viewModel.isNotSpecialInvoice()) {
            // 开票信息字段留空
            viewModel.repository.submitInvoiceDetail(
                viewModel.buyerName.get() ?: "",
                "",
                "",
                "",
                "",
                "",
                ticketId,
                titleId,
                viewModel.relateCardIds.value?.let { TextJoiner.instance.joinToString(it) } ?: ""
            )
        } else {
            // Every unset observable field is sent as an empty string rather than null.
            viewModel.repository.submitInvoiceDetail(
                viewModel.buyerName.get() ?: "",
                viewModel.taxpayerId.get() ?: "",
                viewModel.buyerAddress.get() ?: "",
                viewModel.buyerPhone.get() ?: "",
                viewModel.bankName.get() ?: "",
                viewModel.bankAccount.get() ?: "",
                ticketId,
                titleId,
                viewModel.relateCardIds.value?.let { TextJoiner.instance.joinToString(it) } ?: ""
            )
        }
        withContext(viewModel.dispatchers.main) {
            // A result that is neither Success nor Failure leaves the UI state unchanged,
            // including the loading flag.
            when (apiResult) {
                is ApiResult.Success -> {
                    viewModel.updateUiState(
                        showLoading = false,
                        data = apiResult.data,
                        cmd = "MODIFY_INVOICE_SUCCESS"
                    )
                }
                is ApiResult.Failure -> {
                    MyApplication.showToast(apiResult.error.message)
                    viewModel.updateUiState(
                        showLoading = false,
                        msg = apiResult.error.message
                    )
                }
                else -> {}
            }
        }
    }
}
