/*
 * Loads the user's card list and turns the result into UI state and two visibility flags that
 * switch between the list and an error view. refresh makes the repository call off the main
 * thread. It switches to the main dispatcher for reload and for every UI update. Success posts the
 * data under the "upDateData" key and shows the content. Failure and any other result show a toast
 * and the error view.
 */
package app.bindcard

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.account.remote.CardRepository
import app.core.ApiResult
import app.core.DispatcherProvider
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import mvvm.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EtcListViewModel(
    val repository: CardRepository,
    val dispatchers: DispatcherProvider
) : BaseViewModel() {
    /**
     * At the start the content is hidden and the error view is shown, and only a successful load
     * swaps the two.
     */
    val contentVisible = ObservableField(View.GONE)
    val errorVisible = ObservableField(View.VISIBLE)
    
    override fun refresh() {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            withContext(dispatchers.mainDispatcher) {
                reload()
            }
            // The user is read from SecurePrefs on every refresh, so a value saved there is used
            // on the next call.
            val srcUser = SecurePrefs.getDecryptedString("SRCUSER", "")
            val result = repository.loadCardList(srcUser)
            withContext(dispatchers.mainDispatcher) {
                when (result) {
                    is ApiResult.Success -> {
                        postUiState(false, null, result.data, "upDateData")
                        contentVisible.set(View.VISIBLE)
                        errorVisible.set(View.GONE)
                    }
                    is ApiResult.Failure -> {
                        MyApplication.showToast(result.error.message)
                        postUiState(false, result.error.message)
                        contentVisible.set(View.GONE)
                        errorVisible.set(View.VISIBLE)
                    }
                    else -> {
                        // A result that is neither Success nor Failure is reported using its
                        // toString text.
                        postUiState(false, result.toString())
                        MyApplication.showToast(result.toString())
                        contentVisible.set(View.GONE)
                        errorVisible.set(View.VISIBLE)
                    }
                }
            }
        }
    }
}
