/*
 * Submits the account-opening details as a suspending task. It calls reload on the main
 * dispatcher, sends one request through the view model's repository, and then posts a UI state
 * tagged USER_ADD_T or USER_ADD_F on the main dispatcher. The request carries the order number
 * that the earlier user check saved in SecurePrefs. The certificate type picks which of two
 * request shapes is sent.
 */
package app.usercert

import app.core.ApiResult
import app.util2.SecurePrefs
import kotlinx.coroutines.withContext

/** 提交证书信息子线程 */
class SubmitUserInfoTask (
    private val viewModel: UserCheckViewModel,
    private val certifiType: Int,
    private val certifiNo: String,
    private val ownerType: Int,
    private val accountName: String,
    private val mobile: String,
    private val address: String,
    private val postCode: String,
    private val emailAddress: String,
    private val agentFrontPic: String,
    private val agentBackPic: String,
    private val department: String,
    private val agentName: String,
    private val agentIdType: Int,
    private val agentIdNum: String,
    private val certPic: String) {
    suspend fun execute() {
        withContext(viewModel.dispatchers.mainDispatcher) { viewModel.reload() }

        // This is the stored order number, or the empty default when no check has saved one, and
        // the request is still sent in that case.
        val orderNo = SecurePrefs.getDecryptedString("orderNo", "")

        val repo = viewModel.repository
        // 101及以上开户用此方法
        val result = if (certifiType >= 101) {
            repo.executeRequest(
                app.account.remote.AccountOpenLambda(
                    repo, orderNo, 23, certifiType, certifiNo, ownerType, accountName, mobile, address, postCode,
                    emailAddress, department, agentName, agentIdType, agentIdNum, certPic, agentFrontPic, agentBackPic
                )::invoke
            )
        } else {
            repo.executeRequest(
                app.account.remote.AccountOpenBasicLambda(
                    repo, orderNo, 23, certifiType, certifiNo, ownerType, accountName, mobile, address, postCode,
                    emailAddress, agentFrontPic, agentBackPic
                )::invoke
            )
        }

        withContext(viewModel.dispatchers.mainDispatcher) {
            when (result) {
                is ApiResult.Success -> viewModel.postUiState(false, data = result.data, tag = "USER_ADD_T")
                is ApiResult.Failure -> viewModel.postUiState(false, result.exception.message, tag = "USER_ADD_F")
                else -> viewModel.postUiState(false, result.toString())
            }
        }
    }
}
