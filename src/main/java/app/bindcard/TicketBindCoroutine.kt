/*
 * Runs a bind-invoice-card request in the same three phases as the other bind flows: clear inputs
 * on the view model's dispatcher, read the ticket id and card fields, call the repository, then
 * record the result on that dispatcher.
 */
package app.bindcard

import com.privevia.xzappissue.app.MyApplication
import app.core.ApiResult
import app.util2.SecurePrefs
import mvvm.base.BaseViewModel
import kotlinx.coroutines.withContext

/**
 * Binds an invoice card with the stored ticket id, the card number, and cardVerifyCode passed as
 * the verification code.
 */
internal class TicketBindCoroutine(
    private val vm: EtcInfoViewModel
) {
    suspend fun execute() {
        withContext(vm.appConfig.dispatcher) { vm.clearInputs() }

        val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
        val cardId = vm.cardNo.get() ?: ""
        val validCode = vm.cardVerifyCode.get() ?: ""

        val result = vm.cardRepository.bindInvoiceCard(ticketId, cardId, validCode)

        withContext(vm.appConfig.dispatcher) {
            when (result) {
                is ApiResult.Success -> {
                    // Success is only recorded, with no toast and no change to the screen's
                    // visibility fields.
                    BaseViewModel.recordResult(vm, false, null, result.toString(), "BIND_CARD_SUCCESS")
                }

                is ApiResult.Failure -> {
                    MyApplication.showError(result.exception.message)
                    BaseViewModel.recordResult(vm, false, result.exception.message)
                }

                else -> {
                    // Other result kinds are recorded without showing an error.
                    BaseViewModel.recordResult(vm, false, result.toString())
                }
            }
        }
    }
}
