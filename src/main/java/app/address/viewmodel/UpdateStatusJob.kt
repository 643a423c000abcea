/*
 * Sends a status update together with the address the view model currently holds, reading its
 * fields at call time instead of taking them as arguments. It follows the same sequence as
 * UpdateAddressJob: loading on main, the request in the caller's context, then results on main
 * with tags "updateStatus_T" or "updateStatus_F". It never writes any view model field.
 */
package app.address.viewmodel

import app.account.remote.AddressSubmitStatusLambda
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult.Success as ApiSuccess
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.withContext

/**
 * All input comes from the view model, so the job sends whatever the fields hold when it runs;
 * before any load or submit, that is the initial "" values.
 */
class UpdateStatusJob(
    private val viewModel: AddressViewModel
) {

    /**
     * The field get() calls run in the caller's context after the loading step, so an edit made
     * before that point is included in the request.
     */
    suspend operator fun invoke() {
        // 切换到主线程以显示加载
        withContext(viewModel.dispatchers.mainDispatcher) {
            viewModel.showLoading()
        }
        // 执行提交地址请求
        val ret = viewModel.repository.executeRequest(
            AddressSubmitStatusLambda(
                issueRepository = viewModel.repository,
                status = 3,//直接更新为3
                receiveName = viewModel.receiveName.get(),
                receiveTel = viewModel.receiveTel.get(),
                addrProvince = viewModel.addrProvince.get(),
                addrCity = viewModel.addrCity.get(),
                addrArea = viewModel.addrArea.get(),
                detailAddr = viewModel.detailAddr.get(),
            )::invoke
        )
        // 切换到主线程处理结果
        withContext(viewModel.dispatchers.mainDispatcher) {
            when (ret) {
                is ApiSuccess -> {
                    // Success only reports ret.data under its tag; the address fields stay as they
                    // were.
                    viewModel.updateState(
                        false,
                        tag = "updateStatus_T",
                        data = ret.data
                    )
                }

                is ApiFailure -> {
                    // On failure the error message goes both to a toast and to updateState,
                    // matching the other two request paths.
                    MyApplication.showToast(ret.error.message)
                    viewModel.updateState(
                        false,
                        tag = "updateStatus_F",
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
