/*
 * Submits an edited address and copies the submitted values into the view model's fields, but only
 * once the request succeeds. invoke is a suspend function, so the caller picks the coroutine and
 * context the request runs in. Only showLoading and the result handling are moved to the main
 * dispatcher. On success it rebuilds fullAddr in the same space-separated format that loadAddress
 * uses.
 */
package app.address.viewmodel

import app.account.remote.AddressSubmitLambda
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult.Success as ApiSuccess
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

/**
 * The values are captured as plain strings when the job is built, so later edits to the view
 * model's fields do not change what this job sends.
 */
class UpdateAddressJob(
    private val viewModel: AddressViewModel,
    private val receiveName: String,
    private val receiveTel: String,
    private val addrProvince: String,
    private val addrCity: String,
    private val addrArea: String,
    private val detailAddr: String
) {

    /**
     * As an operator, invoke lets callers run the job as job(); loading is shown before the
     * request, and the result is handled only after the request returns.
     */
    suspend operator fun invoke() {
        // 切换到主线程以显示加载
        withContext(viewModel.dispatchers.mainDispatcher) {
            viewModel.showLoading()
        }
        // 执行提交地址请求
        val ret = viewModel.repository.executeRequest(
            AddressSubmitLambda(
                issueRepository = viewModel.repository,
                receiveName = receiveName,
                receiveTel = receiveTel,
                addrProvince = addrProvince,
                addrCity = addrCity,
                addrArea = addrArea,
                detailAddr = detailAddr
            )::invoke
        )
        // 切换到主线程处理结果
        withContext(viewModel.dispatchers.mainDispatcher) {
            when (ret) {
                is ApiSuccess -> {
                    // The tag "updateAddr_T" lets observers tell a finished submit from a finished
                    // load ("queryAddr_T"); the fields below are written only in this branch.
                    viewModel.updateState(
                        false,
                        tag = "updateAddr_T",
                        data = ret.data
                    )
                    // Update ViewModel fields
                    viewModel.receiveName.set(receiveName)
                    viewModel.receiveTel.set(receiveTel)
                    viewModel.addrProvince.set(addrProvince)
                    viewModel.addrCity.set(addrCity)
                    viewModel.addrArea.set(addrArea)
                    viewModel.detailAddr.set(detailAddr)
                    // Joined as the load joins it.
                    viewModel.fullAddr.set("$addrProvince $addrCity $addrArea $detailAddr")
                }

                is ApiFailure -> {
                    // On failure the fields are not touched, so the UI keeps showing the last
                    // loaded or saved address next to the toast.
                    MyApplication.showToast(ret.error.message)
                    viewModel.updateState(
                        false,
                        tag = "updateAddr_F",
                        error = ret.error.message
                    )
                }

                else -> {
                    viewModel.updateState(false, "todo")
                }
            }
        }
    }
}
