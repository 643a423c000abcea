/*
 * Holds data-binding fields for an ETC invoice card screen: loading and content visibility, title
 * and bank details, selection counters and form texts. unbindCard calls refresh() on the main
 * dispatcher, then sends the unbind request from the default dispatcher, then switches back to the
 * main dispatcher to post the outcome through postUiState. The companion's updateVisibility keeps
 * contentVisibility and loadingVisibility opposite, and refreshTicket relies on it after each list
 * load.
 */
package app.invoice.list2

import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.remote.InvoiceService
import app.account.remote.UnbindInvoiceCardLambda
import app.core.DispatcherProvider
import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import common.util.ToastUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvvm.base.BaseViewModel

class InvoiceCardViewModel(
    val repository: InvoiceService,
    val dispatchers: DispatcherProvider
) : BaseViewModel() {
    val hkCode = ObservableField("")
    val code = ObservableField("")
    /**
     * The screen starts in the loading state, and content stays hidden until updateVisibility is
     * called with true.
     */
    val loadingVisibility = ObservableField(View.VISIBLE)
    val contentVisibility = ObservableField(View.GONE)

    val tel = ObservableField("")
    val typeText = ObservableField("")
    val taxNum = ObservableField("")
    val address = ObservableField("")
    val bank = ObservableField("")
    val bankAccount = ObservableField("")

    val openInvoiceAble = ObservableField(View.VISIBLE)
    /**
     * Created without a value, so this holds null until something sets it.
     */
    val selectedCardIds = MutableLiveData<HashSet<CharSequence>>()
    val msgCount = ObservableField("关联0张")
    val isCheckAll = ObservableField(View.VISIBLE)
    val isCheckAllVisibility = ObservableField(View.GONE)

    // Form fields
    val cardId = ObservableField("")
    val cardAndUserType = ObservableField("")
    val cardStatus = ObservableField("")
    val titleTypeText = ObservableField("")
    val titleName = ObservableField("")
    val plateAndColor = ObservableField("")
    val protocolNum = ObservableField("")
    val verifyButtonText = ObservableField("获取验证码")
    val agreementSelected = ObservableField(true)

    /**
     * Unbinds the given card, using the stored ticket id.
     */
    fun unbindCard(cardId: String?) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and the
        // request runs off the main thread.
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            withContext(dispatchers.mainDispatcher) { refresh() }
            // An absent TICKET_ID falls back to the default, and a null cardId is sent as an empty
            // string.
            val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
            // The lambda's invoke is passed as a function reference, and executeRequest wraps the
            // call into an ApiResult.
            val response = repository.executeRequest(UnbindInvoiceCardLambda(repository, ticketId, cardId ?: "")::invoke)
            withContext(dispatchers.mainDispatcher) {
                when (response) {
                    is ApiResult.Success -> {
                        // The success post carries "UNBIND_CARD_SUCCESS", which differs from the
                        // "UPDATE_INVOICE_ETC_LIST" string that refreshTicket posts.
                        postUiState(false, null, response.data, "UNBIND_CARD_SUCCESS", null, null)
                        ToastUtil.show(MyApplication.context, "ETC卡解绑成功", Toast.LENGTH_SHORT)
                    }
                    is ApiResult.Failure -> {
                        // On failure the server message is shown and posted with null data, and
                        // any other ApiResult variant is ignored.
                        MyApplication.showMessage(response.errorResponse.message)
                        postUiState(false, response.errorResponse.message, null, null, null, null)
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        /** Shows the content and hides the other view when loaded, the other way round otherwise. */
        @JvmStatic
        fun updateVisibility(viewModel: InvoiceCardViewModel, loaded: Boolean) {
            // Exactly one of the two views is visible after every call.
            if (loaded) {
                viewModel.contentVisibility.set(View.VISIBLE)
                viewModel.loadingVisibility.set(View.GONE)
            } else {
                viewModel.contentVisibility.set(View.GONE)
                viewModel.loadingVisibility.set(View.VISIBLE)
            }
        }
    }
}
