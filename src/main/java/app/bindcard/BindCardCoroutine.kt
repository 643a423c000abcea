/*
 * Sends a bind-card request for the current vehicle plate in three phases: it clears the view
 * model's inputs on its configured dispatcher, gathers the decrypted user and version values plus
 * plate, colour and code, calls the card repository, then returns to that dispatcher to record the
 * outcome and notify the user.
 */
package app.bindcard

import com.privevia.xzappissue.app.MyApplication
import app.core.ApiResult
import app.util2.SecurePrefs
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import kotlinx.coroutines.withContext

internal class BindCardCoroutine(private val viewModel: EtcInfoViewModel) {
    suspend fun execute() {
        withContext(viewModel.appConfig.dispatcher) {
            viewModel.clearInputs()
        }

        val srcUser = SecurePrefs.getDecryptedString("SRCUSER", "")
        val plate = EtcInfoViewModel.buildFullPlate(viewModel)
        val plateColor = viewModel.plateColor
        // A null code is sent as an empty string rather than skipping the request.
        val securityCode = viewModel.verifyCode.get() ?: ""
        val versionNo = SecurePrefs.getDecryptedString("versionNo", "")

        // Runs outside both dispatcher blocks, in the caller's coroutine context.
        val result = viewModel.cardRepository.bindCard(srcUser, plate, plateColor, securityCode, versionNo)

        withContext(viewModel.appConfig.dispatcher) {
            when (result) {
                is ApiResult.Success -> {
                    BaseViewModel.recordResult(viewModel, false, null, result.toString(), "BIND_CARD_SUCCESS")
                    ToastUtil.show(MyApplication.appContext(), "绑卡成功")
                }
                is ApiResult.Failure -> {
                    MyApplication.showError(result.exception.message)
                    BaseViewModel.recordResult(viewModel, false, result.exception.message)
                }
                else -> {
                    // Any other result kind is only recorded, with no message shown.
                    BaseViewModel.recordResult(viewModel, false, result.toString())
                }
            }
        }
    }
}
