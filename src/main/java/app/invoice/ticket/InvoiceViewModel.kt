/*
 * Backs an invoice screen with data-bound fields for the form, the detail view and panel
 * visibility. Each load reads the ticket id from SecurePrefs and calls the repository on the
 * default dispatcher. It then switches to the main dispatcher to publish the result through
 * updateState with a flag and to toggle one pair of panels. Before each list request, refreshList
 * runs on the main dispatcher. CountdownTimer drives the text and enabled state of the
 * verification-code button.
 */
package app.invoice.ticket

import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import app.account.remote.InvoiceService
import app.account.remote.InvoiceListLambda
import app.account.remote.DeleteTitleLambda
import app.core.ApiResult
import app.core.DispatcherProvider
import app.util2.SecurePrefs
import mvvm.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The injected dispatcher provider decides where each coroutine step runs, so tests can swap in
 * other dispatchers.
 */
class InvoiceViewModel(
    val repository: InvoiceService,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * This is an inner class so its callbacks can write this view model's codeButtonText and
     * codeButtonEnabled fields.
     */
    inner class CountdownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            cancel()
            LogUtil.d("zzp", "onFInish")
            // When the countdown ends, the button gets retry text and is re-enabled so the user
            // can request another code.
            codeButtonText.set("重新获取")
            codeButtonEnabled.set(true)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates the remaining time, so 59,500 ms shows as 59 seconds and
            // anything under 1,000 ms shows as 0.
            codeButtonText.set(
                StringBuilder("还剩").append(millisUntilFinished / 1000).append('秒').toString()
            )
        }

    }

    val smsCode = ObservableField("")
    val phone = ObservableField("")
    val maskedPhone = ObservableField("")
    val emptyVisibility = ObservableField(View.VISIBLE)
    val mainPanelVisibility = ObservableField(View.GONE)

    val detailTotalFee = ObservableField("")
    val detailExtraAmount = ObservableField("")
    val detailLicensePlateNo = ObservableField("")
    val detailTradePlazaId = ObservableField("")
    val detailTradePlazaName = ObservableField("")
    val detailTradeDate = ObservableField("")
    /**
     * Unlike the other detail fields, this one holds an Int and starts at 0.
     */
    val detailContractNo = ObservableField(0)


    val contentVisibility = ObservableField(View.VISIBLE)
    /**
     * This getter returns the same injected provider on every read, giving outside code access to
     * the private constructor property.
     */
    val dispatchers: DispatcherProvider get() = dispatcherProvider

    /**
     * Suspends until RelateTicketCoroutine, built from this view model, the title id and infos,
     * finishes execute, so it must be called from a coroutine.
     */
    suspend fun relateTicket(titleId: String, infos: String) = RelateTicketCoroutine(this, titleId, infos).execute()

    val updateEtcList = MutableLiveData<Any>()
    val etcCountStatic = ObservableField("关联0张")
    val detailEmptyVisibility = ObservableField(View.VISIBLE)
    val detailPanelVisibility = ObservableField(View.GONE)
    val mobile = ObservableField("")
    val email = ObservableField("")
    val verifyCode = ObservableField("")
    val buyerName = ObservableField("")
    val buyerTaxNumber = ObservableField("")
    val buyerAddress = ObservableField("")
    val remark = ObservableField("")
    val codeButtonText = ObservableField("获取验证码")
    val codeButtonEnabled = ObservableField(true)

    /**
     * These fields are always set as a pair, so exactly one of the detail panel and its empty
     * placeholder is visible.
     */
    private fun setDetailVisibility(visible: Boolean) {
        if (visible) {
            detailPanelVisibility.set(View.VISIBLE)
            detailEmptyVisibility.set(View.GONE)
        } else {
            detailPanelVisibility.set(View.GONE)
            detailEmptyVisibility.set(View.VISIBLE)
        }
    }

    /**
     * This mirrors setDetailVisibility for the main panel and its empty placeholder.
     */
    private fun setMainVisibility(visible: Boolean) {
        if (visible) {
            mainPanelVisibility.set(View.VISIBLE)
            emptyVisibility.set(View.GONE)
        } else {
            mainPanelVisibility.set(View.GONE)
            emptyVisibility.set(View.VISIBLE)
        }
    }

    fun loadInvoiceEtc() {
        // Only the repository call runs on the default dispatcher; every field and state update is
        // moved to main.
        viewModelScope.launch(dispatcherProvider.default) {
            withContext(dispatcherProvider.main) {
                refreshList()
            }

            // If no ticket id is stored, the empty string is passed to the repository unchanged.
            val result = repository.getCardListByTicket(SecurePrefs.getDecryptedString("TICKET_ID", ""))
            withContext(dispatcherProvider.main) {
                when (result) {
                    is ApiResult.Success -> {
                        // The flag lets the observer of updateState tell this card-list result
                        // apart from the invoice-list result.
                        updateState(
                            hideKeyboard = false,
                            data = result.data,
                            flag = "UPDATE_INVOICE_ETC_LIST"
                        )
                        setMainVisibility(true)
                    }
                    is ApiResult.Failure -> {
                        // On failure the main panel is hidden, a toast is shown, and the error
                        // code is passed to updateState as the flag.
                        setMainVisibility(false)
                        MyApplication.instance.showToast(result.error.message)
                        updateState(
                            hideKeyboard = false,
                            message = result.error.message,
                            flag = result.error.errorCode
                        )
                    }
                    else -> {
                        // Any result that is neither Success nor Failure also hides the main
                        // panel.
                        setMainVisibility(false)
                        updateState(hideKeyboard = false, message = "todo")
                    }
                }
            }
        }
    }

    /** Deletes a title (invoice/delete); the relate screen reloads its list on INVOICE_DELETE_SUCCESS. */
    fun deleteInvoice(titleId: String) {
        viewModelScope.launch(dispatcherProvider.default) {
            val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
            // The bound invoke reference is handed to executeRequest, which produces the ApiResult
            // matched below.
            val result = repository.executeRequest(DeleteTitleLambda(repository, ticketId, titleId)::invoke)
            withContext(dispatcherProvider.main) {
                // A failed delete only shows a toast, and no state update is sent, so the list is
                // not reloaded.
                when (result) {
                    is ApiResult.Success -> updateState(hideKeyboard = false, data = result.data, flag = "INVOICE_DELETE_SUCCESS")
                    is ApiResult.Failure -> MyApplication.instance.showToast(result.error.message)
                    else -> {}
                }
            }
        }
    }

    /**
     * Follows the same steps as loadInvoiceEtc, but it toggles the detail panel pair and sends
     * UPDATE_INVOICE_LIST as the flag.
     */
    fun loadInvoices() {
        viewModelScope.launch(dispatcherProvider.default) {
            withContext(dispatcherProvider.main) {
                refreshList()
            }
            val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
            // The ticket id is passed through InvoiceListLambda here, while loadInvoiceEtc passes it
            // directly to the repository.
            val result = repository.executeRequest(InvoiceListLambda(repository, ticketId)::invoke)
            withContext(dispatcherProvider.main) {
                when (result) {
                    is ApiResult.Success -> {
                        updateState(
                            hideKeyboard = false,
                            data = result.data,
                            flag = "UPDATE_INVOICE_LIST"
                        )
                        setDetailVisibility(true)
                    }
                    is ApiResult.Failure -> {
                        // Hiding the panel before the toast means an error leaves only the empty
                        // placeholder visible.
                        setDetailVisibility(false)
                        MyApplication.instance.showToast(result.error.message)
                        updateState(
                            hideKeyboard = false,
                            message = result.error.message,
                            flag = result.error.errorCode
                        )
                    }
                    else -> {
                        setDetailVisibility(false)
                        updateState(hideKeyboard = false, message = "todo")
                    }
                }
            }
        }
    }
}
