/*
 * Submits the feedback text held by FeedbackViewModel. It checks the input, calls reload on the
 * main dispatcher, sends the text through AddOpinionLambda, and then reports the outcome on the
 * main dispatcher with a toast and showState.
 */
package app.feedback

import app.account.remote.AddOpinionLambda
import app.util2.SecurePrefs
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import app.core.ApiResult
import common.util.ToastUtil
import kotlinx.coroutines.withContext

suspend fun FeedbackViewModel.submitFeedback() {
    // Null or blank input returns before reload() or the request runs.
    if (input.get().isNullOrBlank()) {
        LogUtil.d("zzp", "invalid input")
        return
    }

    withContext(dispatchers.mainDispatcher) {
        reload()
    }
    val srcUser = SecurePrefs.getDecryptedString("SRCUSER", "")
    // input is read a second time here, and orEmpty covers its nullable type, since the earlier
    // check has already rejected null.
    val result = repository.executeRequest(AddOpinionLambda(repository, srcUser, input.get().orEmpty())::invoke)
    // Results are handled on the main dispatcher; any ApiResult other than Success or Failure
    // falls to the else branch.
    withContext(dispatchers.mainDispatcher) {
        when (result) {
            is ApiResult.Success -> {
                showState(false, null, result.toString())
                ToastUtil.show(MyApplication.getContext(), "意见反馈提交成功")
            }
            is ApiResult.Failure -> {
                // The server error's message is shown both as a toast and in the view state.
                MyApplication.showToast(result.error.message)
                showState(false, result.error.message)
            }
            else -> {
                showState(false, "todo 可能是 404")
            }
        }
    }

}
