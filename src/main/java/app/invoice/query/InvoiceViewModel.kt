/*
 * Holds the invoice query screen's bindable state and starts its network work. Each
 * ObservableField backs a data binding, and the companion toggleLoading always sets
 * loadingVisibility and contentVisibility as an opposite pair. The non-suspending entry points
 * launch in viewModelScope on the default dispatcher and switch to the main dispatcher around
 * their requests. TicketRefreshFlow and InvoiceFetchFlow reach back into repository, config,
 * reload and postEvent, so those members must stay public. queryByRoute alone suspends and runs in
 * the caller's coroutine.
 */
package app.invoice.query

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.account.remote.DownloadInvoiceLambda
import app.account.remote.InvoiceService
import app.core.DispatcherProvider
import app.core.ApiResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvvm.base.BaseViewModel

class InvoiceViewModel(
    val repository: InvoiceService,
    val config: DispatcherProvider
) : BaseViewModel() {
    val licensePlate = ObservableField<String>("")
    val nsrsbh = ObservableField<String>("")
    /**
     * Content starts shown and loading hidden, the same state that toggleLoading(false) restores.
     */
    val contentVisibility = ObservableField<Int>(View.VISIBLE)
    val loadingVisibility = ObservableField<Int>(View.GONE)
    val companyName = ObservableField<String>("")
    val machineNo = ObservableField<String>("")
    val machineCode = ObservableField<String>("")
    val zje = ObservableField<String>("")
    val sbryhdm = ObservableField<String>("")
    val htbh = ObservableField<String>("")
    val isInvoiceExist = ObservableField<Int>(View.VISIBLE)
    val invoiceExistTips = ObservableField<String>("关联0张")
    val sign = ObservableField<String>("")
    val vercode = ObservableField<String>("")
    val applyType = ObservableField<String>("")
    val remoteQrCode = ObservableField<String>("")
    val address = ObservableField<String>("")
    val phone = ObservableField<String>("")
    val bankAccount = ObservableField<String>("")
    val qrCodeText = ObservableField<String>("获取验证码")
    val qrCodeButtonEnable = ObservableField<Boolean>(true)

    /**
     * Read-only alias of config, so callers can reach the dispatchers under either name.
     */
    val dispatchers: DispatcherProvider get() = config

    /** Route invoices of a card and month (yyyyMM); the result comes through uiState. */
    suspend fun queryByRoute(cardId: String, month: String) = RouteQueryLambda(this, cardId, month)()

    /**
     * Returns at once; the ApplyQueryLambda runs on the default dispatcher in viewModelScope and
     * is cancelled when the view model is cleared.
     */
    fun queryByApply(cardId: String, month: String) {
        viewModelScope.launch(config.defaultDispatcher) { ApplyQueryLambda(this@InvoiceViewModel, cardId, month)() }
    }

    /**
     * Results of the refresh arrive only as posted events, never as a return value.
     */
    fun requestTicketBeanList() {
        viewModelScope.launch(config.defaultDispatcher) { TicketRefreshFlow(this@InvoiceViewModel).execute() }
    }

    /**
     * Instance shortcut to the companion version, so callers holding the view model pass no extra
     * argument.
     */
    fun toggleLoading(isShow: Boolean) = toggleLoading(this, isShow)

    /**
     * Follows the same pattern as InvoiceFetchFlow but downloads through DownloadInvoiceLambda,
     * which takes no ticket or trade id; a null cardId is sent as empty.
     */
    fun fetchInvoice(
        applyId: String,
        cardId: String?
    ) {
        viewModelScope.launch(config.defaultDispatcher) {
            // reload runs on the main dispatcher before the request; the request itself stays on
            // the default dispatcher.
            withContext(config.mainDispatcher) {
                reload()
            }
            val result = repository.safeApiCall(
                DownloadInvoiceLambda(
                    repository,
                    applyId,
                    cardId.orEmpty()
                )::invoke
            )
            withContext(config.mainDispatcher) {
                // Success posts INVOICE_DOWN_SUCCESS and then hides loading; Failure hides loading
                // first and posts the error code as the event type.
                when (result) {
                    is ApiResult.Success -> {
                        postEvent(
                            isReload = false,
                            data = result.data,
                            type = "INVOICE_DOWN_SUCCESS"
                        )
                        toggleLoading(this@InvoiceViewModel, false)
                    }
                    is ApiResult.Failure -> {
                        toggleLoading(this@InvoiceViewModel, false)
                        postEvent(
                            isReload = false,
                            message = result.error.message,
                            type = result.error.errorCode
                        )
                    }
                    else -> {
                        toggleLoading(this@InvoiceViewModel, false)
                        postEvent(isReload = false, message = "todo")
                    }
                }
            }
        }
    }


    companion object {
        /**
         * true makes loading VISIBLE and content GONE, false the reverse, so exactly one of the
         * two is visible after each call.
         */
        fun toggleLoading(viewModel: InvoiceViewModel, isShow: Boolean) {
            if (isShow) {
                viewModel.loadingVisibility.set(View.VISIBLE)
                viewModel.contentVisibility.set(View.GONE)
            } else {
                viewModel.loadingVisibility.set(View.GONE)
                viewModel.contentVisibility.set(View.VISIBLE)
            }
        }
    }

}
