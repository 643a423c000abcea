/*
 * Runs the user certificate check as a suspending task. It calls reload on the main dispatcher,
 * sends the check request through the view model's repository, and then posts a tagged UI state
 * back on the main dispatcher. On success it also records the checked certificate in the view
 * model's shared companion fields. It then stores the returned order number under "orderNo" in
 * SecurePrefs, where SubmitUserInfoTask reads it later.
 */
package app.usercert

import app.core.ApiResult
import app.util2.SecurePrefs
import kotlinx.coroutines.withContext

/** 查询证书信息子线程 */
class QueryUserCheckTask (
    private val viewModel: UserCheckViewModel,
    private val certifiType: Int,
    private val certifiNo: String,
    private val vehiclePlate: String,
    private val vehicleColor: Int
) {
    suspend fun execute() {
        withContext(viewModel.dispatchers.mainDispatcher) { viewModel.reload() }

        val repo = viewModel.repository
        val result = repo.executeRequest(
            app.account.remote.UserCheckLambda(
                repo, certifiType, certifiNo, vehiclePlate, vehicleColor
            )::invoke
        )

        withContext(viewModel.dispatchers.mainDispatcher) {
            when (result) {
                is ApiResult.Success -> {
                    // Remember the certificate that passed the check
                    UserCheckViewModel.lastCertifiType = certifiType
                    UserCheckViewModel.lastCertifiNo = certifiNo
                    viewModel.postUiState(false, data = result.data, tag = "USER_CHECK_T")
                    val bean = result.data as com.privevia.xzappissue.model.bean.bit_etc.UserCheckBean?
                    val orderNo = bean?.orderNo ?: ""
                    SecurePrefs.putEncryptedString("orderNo", orderNo)
                }
                is ApiResult.Failure -> viewModel.postUiState(false, result.exception.message, tag = "USER_CHECK_F")
                else -> viewModel.postUiState(false, result.toString())
            }
        }
    }
}
