/*
 * Loads the order list for a date range off the main thread and publishes the outcome as
 * view-model state on the main thread.
 */
package app.eltera.order

import androidx.lifecycle.viewModelScope
import app.account.remote.ElteRaRepository
import app.core.DispatcherProvider
import app.core.ApiResult
import app.util2.SecurePrefs
import mvvm.base.BaseViewModel
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 订单模块 ViewModel
 */
class OrderViewModel(
    private val repository: ElteRaRepository,
    private val dispatchers: DispatcherProvider
) : BaseViewModel() {

    /**
     * 查询订单列表
     */
    fun queryOrderList(startTime: String, endTime: String) {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            // The user id is read from encrypted preferences under SRCUSER, with an empty string
            // as the fallback, and is passed with the date range to the repository.
            val srcUser = SecurePrefs.getDecryptedString("SRCUSER", "")
            val result = repository.queryOrders(srcUser, startTime, endTime)
            withContext(dispatchers.mainDispatcher) {
                // On Success the data is stored with the tag queryOrderList_T. On Failure a toast
                // also shows the exception message. Any other result is reported through its
                // toString.
                when (result) {
                    is ApiResult.Success -> {
                        updateState(isLoading = false, data = result.data, tag = "queryOrderList_T")
                    }
                    is ApiResult.Failure -> {
                        MyApplication.showToast(result.exception.message)
                        updateState(isLoading = false, errorMessage = result.exception.message)
                    }
                    else -> updateState(isLoading = false, errorMessage = result.toString())
                }
            }
        }
    }
}
