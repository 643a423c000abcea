/*
 * Runs one login request for a LoginViewModel. It raises the loading count on the main dispatcher
 * and sends the account and the ToastUtil.md5 form of the password through the repository, in
 * whatever context the caller runs execute. It then switches to the main dispatcher to either
 * store the LoginBean and remember the account, or report the error message.
 */
package app.ui.account

import app.account.remote.UserLoginLambda
import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import com.privevia.xzappissue.model.bean.LoginBean
import common.util.ToastUtil
import kotlinx.coroutines.withContext

class LoginTask(
    private val viewModel: LoginViewModel
) {

    suspend fun execute() {

        withContext(viewModel.dispatchers.mainDispatcher) {
            viewModel.increaseLoading()
        }

        val result = viewModel.repository.execute(
            UserLoginLambda(
                viewModel.repository,
                viewModel.account.get() ?: "",
                ToastUtil.md5(viewModel.password.get())
            )
        )

        withContext(viewModel.dispatchers.mainDispatcher) {
            when (result) {
                is ApiResult.Success -> {
                    // The cast expects Success data from UserLoginLambda to be a LoginBean; null
                    // or any other type throws here on the main dispatcher.
                    val loginBean = result.data!! as LoginBean
                    viewModel.updateState(isLoading = false, data = loginBean)

                    SecurePrefs.putEncryptedString("TEL", viewModel.account.get() ?: "")
                    // USED_ACCOUNT holds the set of accounts that have logged in successfully. A
                    // missing entry starts an empty set, and re-adding an account already present
                    // leaves the set unchanged before it is written back.
                    var usedAccounts: HashSet<String?>? = SecurePrefs.getObject("USED_ACCOUNT") as HashSet<String?>?
                    if (usedAccounts == null) {
                        usedAccounts = HashSet()
                    }
                    usedAccounts.add(viewModel.account.get())
                    SecurePrefs.putObject("USED_ACCOUNT", usedAccounts)
                    SecurePrefs.putEncryptedString("TEL", viewModel.account.get() ?: "")
                }
                is ApiResult.Failure -> {
                    viewModel.updateState(isLoading = false, msg = result.error.message)
                    MyApplication.showToast(result.error.message)
                }
                else -> {}
            }
        }
    }
}
