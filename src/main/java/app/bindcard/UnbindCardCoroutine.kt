/*
 * Unbinds the card for one vehicle plate and reports the result through EtcListViewModel. It
 * follows the same order as the card query: reload on the view model's dispatcher, send the
 * request through the repository, then update UI state back on that dispatcher.
 */
package app.bindcard

import android.widget.Toast
import com.privevia.xzappissue.app.MyApplication
import app.account.remote.UnbindCardLambda
import app.core.ApiResult
import app.util2.SecurePrefs
import common.util.ToastUtil
import kotlinx.coroutines.withContext

class UnbindCardCoroutine(
    private val viewModel: EtcListViewModel,
    private val vehiclePlateNo: String?,
    private val vehiclePlateColor: Int
) {
    suspend fun execute() {
        withContext(viewModel.dispatchers.dispatcher) { viewModel.reload() }
        // 发送解绑网络请求
        val req: UnbindCardLambda = UnbindCardLambda(
            viewModel.repository,
            SecurePrefs.getDecryptedString("SRCUSER", ""),
            vehiclePlateNo ?: "",
            vehiclePlateColor
        )
        // A null plate number is sent as an empty string.
        val response = viewModel.repository.executeRequest(req::invoke)
        withContext(viewModel.dispatchers.dispatcher) {
            when (response) {
                is ApiResult.Success -> {
                    // Success sets targetPage to UNBIND_CARD_SUCCESS for the screen to react to,
                    // and also shows a short toast.
                    viewModel.updateUiState(isLoading = false, message = response.data, targetPage = "UNBIND_CARD_SUCCESS")
                    ToastUtil.show(MyApplication.context, "解绑成功", Toast.LENGTH_SHORT, 2)
                }
                is ApiResult.Failure -> {
                    // Failures of every kind are handled alike here, with the message shown and
                    // stored but no targetPage set.
                    MyApplication.showMessage(response.error.message)
                    viewModel.updateUiState(isLoading = false, errorMessage = response.error.message)
                }
                else -> {}
            }
        }
    }

}
