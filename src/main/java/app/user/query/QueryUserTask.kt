/*
 * Fetches user info with the decrypted stored user, then posts the result back through the view
 * model on the main dispatcher, tagged as success or failure.
 */
package app.user.query

import app.account.remote.FetchUserInfoAction
import app.core.ApiResult
import app.util2.SecurePrefs
import kotlinx.coroutines.withContext

class QueryUserTask(private val viewModel: MineViewModel) {

    suspend operator fun invoke() {
        val action = FetchUserInfoAction(
            userRepository = viewModel.repository,
            srcUser = SecurePrefs.getDecryptedString("SRCUSER", "")
        )

        // The request runs on the caller's dispatcher, which is IO when started by
        // MineViewModel.userInfo.
        val result = viewModel.repository.executeRequest(action::invoke)

        // 切换到 dispatchers 提供的调度器处理结果
        withContext(viewModel.dispatchers.mainDispatcher) {
            // All three branches pass false; any result that is neither Success nor Failure is
            // posted as a failure with its string form.
            when (result) {
                is ApiResult.Success -> viewModel.postResult(false, inData = result.value, inTag = "queryUser_T")

                is ApiResult.Failure -> viewModel.postResult(false, inMsg = result.exception.message, inTag = "queryUser_F")

                // 其他结果类型
                else -> viewModel.postResult(false, inMsg = result.toString(), inTag = "queryUser_F")
            }
        }
    }
}
