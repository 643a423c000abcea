/*
 * Runs three network operations for invoice titles: loading the invoice list, loading the cards
 * linked to one title, and deleting a title. Each one follows the same path. A coroutine starts on
 * the default dispatcher, `showLoading` runs on the main dispatcher, the ticket is read from
 * `SecurePrefs`, and the repository is called. The result then returns on the main dispatcher to
 * `setState`, tagged with a fixed errorCode string that observers use to tell the outcomes apart.
 * The observable fields back a buyer-details form, which `checkInputs` validates before it is
 * used.
 */
package app.invoice.list

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DispatcherProvider
import app.account.remote.InvoiceService
import app.account.remote.InvoiceListLambda
import app.account.remote.DeleteTitleLambda
import app.core.ApiResult
import app.util2.FormValidator
import app.util2.SecurePrefs
import mvvm.base.BaseViewModel
import com.privevia.xzappissue.app.MyApplication
import common.util.ToastUtil
import common.util.ToastUtil.toast
import java.util.HashSet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvoiceViewModel(
    val repository: InvoiceService,
    val dispatchers: DispatcherProvider
) : BaseViewModel() {

    val contentVisibility: ObservableField<Int> = ObservableField(View.VISIBLE)
    val buyerName = ObservableField("")
    val buyerPhone = ObservableField("")
    val taxpayerId = ObservableField("")
    val buyerAddress = ObservableField("")
    val bankName = ObservableField("")
    val bankAccount = ObservableField("")
    val invoiceTypePosition = ObservableField(0)
    val relateCardIds = MutableLiveData<HashSet<CharSequence>>()
    val invoiceCountText = ObservableField("关联0张")
    val normalVisibility: ObservableField<Int> = ObservableField(View.GONE)
    val loadingVisibility: ObservableField<Int> = ObservableField(View.VISIBLE)
    val inputCode = ObservableField("")
    val inputPhone = ObservableField("")
    val invoiceKind = ObservableField("")
    val imgCode = ObservableField("")
    val codeText = ObservableField("获取验证码")
    val clickable = ObservableField(true)
    val plateColorText = ObservableField("")
    val companyInfoVisibility: ObservableField<Int> = ObservableField(View.GONE)
    /**
     * Set before the coroutine starts, so it holds the requested title even while that request is
     * still pending or has failed.
     */
    var queriedTitleId: String = ""

    /**
     * Calls the repository method directly rather than through `executeRequest`, with a fixed
     * third argument of 0. Success publishes the card data; failure publishes only the error
     * message.
     */
    fun queryTitleCards(titleId: String) {
        queriedTitleId = titleId
        // UI-facing calls such as `showLoading` and `setState` are wrapped in
        // `withContext(mainDispatcher)`, while the request itself stays on the default dispatcher.
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            withContext(dispatchers.mainDispatcher) {
                showLoading()
            }
            // The ticket is reread on every call and sent exactly as stored, falling back to an
            // empty string when nothing is saved under that key.
            val ticket = SecurePrefs.getDecryptedString("TICKET_ID", "")
            val result = repository.getCardListByTitle(ticket, titleId, 0)
            withContext(dispatchers.mainDispatcher) {
                when (result) {
                    is ApiResult.Success -> setState(false, data = result.data, errorCode = "RELATE_ETC_LIST_FOR_MODIFY")
                    is ApiResult.Failure -> setState(false, result.error.message, errorCode = "NOT_FOUND_ANY_ETC")
                    else -> setState(false, "todo")
                }
            }
        }
    }

    fun deleteInvoice(titleId: String) {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            withContext(dispatchers.mainDispatcher) {
                showLoading()
            }
            val ticket = SecurePrefs.getDecryptedString("TICKET_ID", "")
            // The request is passed as a bound `invoke` reference on a `DeleteTitleLambda`, so
            // `executeRequest` decides when to run it and wraps the outcome in an `ApiResult`.
            val result = repository.executeRequest(DeleteTitleLambda(repository,
                ticket, titleId
            )::invoke)
            withContext(dispatchers.mainDispatcher) {
                when (result) {
                    is ApiResult.Success -> setState(false, data = result.data, errorCode = "INVOICE_DELETE_SUCCESS")
                    is ApiResult.Failure -> {
                        // The failure message is shown both as a toast and through `setState`.
                        MyApplication.showToast(result.error.message)
                        setState(false, result.error.message, errorCode = "INVOICE_DELETE_F")
                    }
                    else -> setState(false, "todo")
                }
            }
        }
    }

    fun loadInvoices() {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            withContext(dispatchers.mainDispatcher) {
                showLoading()
            }
            val ticket = SecurePrefs.getDecryptedString("TICKET_ID", "")
            val result = repository.executeRequest(InvoiceListLambda(repository,
                ticket
            )::invoke)
            withContext(dispatchers.mainDispatcher) {
                when (result) {
                    is ApiResult.Success -> {
                        // On success, data is published first and then the content view replaces
                        // the loading view. On failure the loading view stays visible and the
                        // server's own errorCode is forwarded instead of a fixed tag.
                        setState(false, data = result.data, errorCode = "UPDATE_INVOICE_LIST")
                        toggleVisibility(true)
                    }
                    is ApiResult.Failure -> {
                        toggleVisibility(false)
                        MyApplication.showToast(result.error.message)
                        setState(false, result.error.message, errorCode = result.error.errorCode)
                    }
                    else -> {
                        toggleVisibility(false)
                        setState(false, "todo")
                    }
                }
            }
        }
    }

    /**
     * Keeps the two visibility fields opposite. For example, true gives loading GONE and content
     * VISIBLE, and false gives the reverse.
     */
    private fun toggleVisibility(visible: Boolean) {
        if (visible) {
            loadingVisibility.set(View.GONE)
            normalVisibility.set(View.VISIBLE)
        } else {
            loadingVisibility.set(View.VISIBLE)
            normalVisibility.set(View.GONE)
        }
    }

    /**
     * Only position 1 returns false. A null position, 0 or 2 all count as not special.
     */
    fun isNotSpecialInvoice(): Boolean {
        val index = invoiceTypePosition.get()
        return index == null || index != 1
    }

    // Type 1 passes after the first field check; other types also need a taxpayer id and a type of 1 or 2.
    fun checkInputs(): Boolean {
        // Position 0 means no title type has been chosen, so the check stops there with a toast.
        val titleType = invoiceTypePosition.get()
        if (titleType == 0) {
            toast(MyApplication.getAppContext(), "请选择抬头类型")
            return false
        }
        if (!FormValidator.instance.validateUnitName(buyerName.get())) return false
        if (!isNotSpecialInvoice()) return true
        if (!FormValidator.instance.validateUnitName(buyerName.get())) return false
        if (taxpayerId.get().isNullOrBlank()) {
            ToastUtil.show(MyApplication.getAppContext(), "请输入纳税人识别号")
            return false
        }
        // At this point the type is neither 0 nor 1, so the range check accepts only 2. For
        // example, 2 with a taxpayer id returns true, while 3 shows a toast and returns false.
        val type = invoiceTypePosition.get()!!
        if (type < 1 || type > 2) {
            ToastUtil.show(MyApplication.getAppContext(), "请选择抬头类型")
            return false
        }
        return true
    }
}
