/*
 * Fetches the bound-card list for the user stored in encrypted preferences and turns the outcome
 * into a view-model state. Loading is shown on the main dispatcher, the repository call runs on
 * the caller's context, and the result is mapped back on the main dispatcher.
 */
package app.bindcard

import app.account.remote.CardsByStatusLambda
import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

class BindCardListLoader(private val viewModel: EtcInfoViewModel) {
    suspend fun load() {
        withContext(viewModel.appConfig.mainDispatcher) { viewModel.showLoading() }

        val repo = viewModel.cardRepository
        val result = repo.execute(
            CardsByStatusLambda(repo, SecurePrefs.getDecryptedString("SRCUSER", ""), 0)
        )

        withContext(viewModel.appConfig.mainDispatcher) {
            // Success and Failure each set their own tag; any other ApiResult is shown and logged
            // through its toString, with no tag.
            when (result) {
                is ApiResult.Success -> viewModel.showState(false, content = result.data, tag = "NOT_INVOICE_ETC_LIST_T")
                is ApiResult.Failure -> {
                    MyApplication.log(result.exception.message)
                    viewModel.showState(false, errorMessage = result.exception.message, tag = "QUERY_BIND_CARD_LIST_F")
                }
                else -> {
                    viewModel.showState(false, errorMessage = result.toString())
                    MyApplication.log(result.toString())
                }
            }
        }
    }
}
