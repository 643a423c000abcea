/*
 * Looks up card details for one vehicle plate and pushes the outcome into the EtcListViewModel UI
 * state. execute first calls reload on the view model's dispatcher. It then sends the request
 * through the repository and switches back to that dispatcher to record success, failure or an
 * invalid token.
 */
package app.bindcard

import com.privevia.xzappissue.app.MyApplication
import app.account.remote.CardDetailLambda
import app.core.ApiResult
import app.util2.SecurePrefs
import kotlinx.coroutines.withContext

class QueryCardCoroutine(private val viewModel: EtcListViewModel, private val vehiclePlateNo: String?, private val vehiclePlateColor: Int) {
    suspend fun execute() {
        withContext(viewModel.dispatchers.dispatcher) { viewModel.reload() }
        // 发送网络请求
        val response = viewModel.repository.executeRequest(
            CardDetailLambda(viewModel.repository,
                SecurePrefs.getDecryptedString("SRCUSER", ""),
                vehiclePlateNo ?: "",
                vehiclePlateColor)::invoke)

        withContext(viewModel.dispatchers.dispatcher) {
            when (response) {
                is ApiResult.Success -> {
                    viewModel.updateUiState(isLoading = false, message = response.data, targetPage = "cardDetailBean")
                }

                is ApiResult.Failure -> {
                    MyApplication.showMessage(response.error.message)
                    // Only this error code sets a targetPage, so observers can tell it apart;
                    // other failures carry just the message.
                    if (response.error.errorCode == "ERR_TOKEN_INVALID")
                        viewModel.updateUiState(isLoading = false, errorMessage = response.error.message, targetPage = "ERR_TOKEN_INVALID")
                    else
                        viewModel.updateUiState(isLoading = false, errorMessage = response.error.message)
                }
                else -> {}
            }
        }
    }
}
