package app.address.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.net.remote.IssueApplyRepository
import app.account.remote.ReloadLambda
import app.core.DispatcherProvider
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult.Success as ApiSuccess
import com.privevia.xzappissue.app.MyApplication
import com.privevia.xzappissue.model.bean.bit_etc.BidQueryUserAddrBean
import mvvm.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the address form fields as observable strings for data binding. The loading and submit
 * jobs write them only on the main dispatcher.
 */
class AddressViewModel(
    val repository: IssueApplyRepository, val dispatchers: DispatcherProvider
) : BaseViewModel() {

    //姓名
    val receiveName = ObservableField<String>("")

    //电话
    val receiveTel = ObservableField<String>("")

    //省
    var addrProvince = ObservableField<String>("")

    //市
    var addrCity = ObservableField<String>("")

    //县
    var addrArea = ObservableField<String>("")

    //详细地址
    var detailAddr = ObservableField<String>("")

    //完整地址
    var fullAddr = ObservableField<String>("")

    fun loadAddress() {
        // The request runs on the default dispatcher. Every UI or state change below switches to
        // the main dispatcher first.
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            // Show loading
            withContext(dispatchers.mainDispatcher) {
                showLoading()
            }
            // Execute request
            when (val ret = repository.executeRequest(ReloadLambda(issueRepository = repository)::invoke)) {
                is ApiSuccess -> {
                    // Switch back to the main thread
                    withContext(dispatchers.mainDispatcher) {
                        // Handle success case
                        updateState(false, tag = "queryAddr_T", data = ret.data)
                        // Prepare data for UI update
                        val address = ret.data as BidQueryUserAddrBean?
                        address?.let {
                            // Only reached when data is a non-null bean. A null result is still
                            // reported as success but keeps the previous field values.
                            receiveName.set(it.receiveName)
                            receiveTel.set(it.receiveTel)
                            addrProvince.set(it.addrProvince)
                            addrCity.set(it.addrCity)
                            addrArea.set(it.addrArea)
                            detailAddr.set(it.detailAddr)
                            // Joined with single spaces: province A, city B, area C and detail D
                            // give "A B C D". A null part would appear as the text "null".
                            fullAddr.set("${it.addrProvince} ${it.addrCity} ${it.addrArea} ${it.detailAddr}")
                        }
                    }
                }

                is ApiFailure -> {
                    // Handle failure
                    // Switch back to the main thread
                    withContext(dispatchers.mainDispatcher) {
                        // The error message is shown as a toast and also passed in the state.
                        MyApplication.showToast(ret.error.message)
                        updateState(false, tag = "queryAddr_F", error = ret.error.message)
                    }
                }

                else -> {
                    withContext(dispatchers.mainDispatcher) {
                        updateState(false, "todo")
                    }
                }
            }
        }
    }
}
