/*
 * Confirms the signing by submitting the SMS code together with the transaction number that
 * SignSendMsgTask stored. It shows loading on the main dispatcher, runs the request on the
 * caller's dispatcher, and then switches back to report success or failure through updateUiState,
 * each with its own tag.
 */
package app.bank.sign

import app.account.remote.VerifyTransactionLambda
import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

class SignConfirmTask(private val viewModel: BidSignViewModel) {
    suspend fun run() {
        withContext(viewModel.dispatchers.mainDispatcher) {
            viewModel.showLoading()
        }

        val repo = viewModel.repository

        // If no transaction number has been stored yet, this is the empty default.
        val transNo = SecurePrefs.getDecryptedString("transNo", "")
        val code = viewModel.smsCode.get() ?: ""
        val result = repo.executeRequest(VerifyTransactionLambda(repo, transNo, code)::invoke)

        withContext(viewModel.dispatchers.mainDispatcher) {
            when (result) {
                is ApiResult.Success -> {
                    viewModel.updateUiState(false, data = result.data, tag = "signConfirm_T")
                }

                is ApiResult.Failure -> {
                    MyApplication.showToast(result.error.message)
                    viewModel.updateUiState(false, message = result.error.message, tag = "signConfirm_F")
                }
                else -> {}
            }
        }
    }
}
