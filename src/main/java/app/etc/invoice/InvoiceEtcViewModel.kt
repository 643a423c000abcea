/*
 * Holds the invoice screen's remote query and the observable fields its layout binds to.
 * queryTransRecords launches on the default dispatcher and calls reload on the main dispatcher. It
 * then fetches one month of records for a card and posts a typed state back on main.
 * InvoiceEtcRefresh drives the card-list fetch through the same repository and dispatchers.
 * setLoadingState swaps the progress and content visibilities so exactly one is shown.
 */
package app.etc.invoice

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.remote.InvoiceService
import app.core.DispatcherProvider
import app.core.ApiResult
import app.util2.SecurePrefs
import mvvm.base.BaseViewModel
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvoiceEtcViewModel(val repository: InvoiceService, val dispatchers: DispatcherProvider) : BaseViewModel() {

    fun queryTransRecords(cardId: String, month: String) {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            // 切回主线程刷新界面
            withContext(dispatchers.mainDispatcher) {
                reload()
            }
            when (val result: ApiResult<Any> = repository.queryTransRecords(cardId, month,
                SecurePrefs.getDecryptedString("TICKET_ID", ""), 1, 999)) {
                is ApiResult.Success -> withContext(dispatchers.mainDispatcher) {
                    postState(false, data = result.data, type = "QUERY_TRANS_RECORD_SUCCESS")
                }

                is ApiResult.Failure -> withContext(dispatchers.mainDispatcher) {
                    postState(false, result.error.message, type = "QUERY_TRANS_RECORD_F")
                    // Only this error code raises a toast; every other failure is reported solely
                    // through the posted state of type QUERY_TRANS_RECORD_F.
                    if (result.error.errorCode == "ERR_INVOKE_SERVICE_FAILED") {
                        MyApplication.showToast(result.error.message)
                    }
                }

                else -> withContext(dispatchers.mainDispatcher) {
                    postState(false, "todo")
                }
            }
        }
    }

    val contentVisibility = ObservableField<Int>(View.VISIBLE)
    val progressVisibility = ObservableField<Int>(View.GONE)
    /**
     * True shows the progress view and hides the content, and false does the reverse.
     * queryTransRecords never calls this, and here only InvoiceEtcRefresh uses it, to clear the
     * loading state.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            progressVisibility.set(View.VISIBLE)
            contentVisibility.set(View.GONE)
        } else {
            progressVisibility.set(View.GONE)
            contentVisibility.set(View.VISIBLE)
        }
    }

    /*--------------------------------------按钮状态-----------------------------------------------*/
    val invoiceMail = ObservableField<String>("")
    /**
     * Starts enabled with its default label, and the company info rows start hidden.
     */
    val sendVerifyCodeText = ObservableField<String>("获取验证码")
    val sendVerifyCodeEnable = ObservableField<Boolean>(true)
    val companyInfoVisibility = ObservableField<Int>(View.GONE)

    /**
     * Observers receive whatever value is posted here, but nothing in this class posts to it.
     */
    val countdownFinishEvent = MutableLiveData<Any>()
}
