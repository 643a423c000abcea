/*
 * Requests the signing SMS code. It shows loading on the main dispatcher, sends the card, identity
 * and contact details from the view model on the calling dispatcher, and then returns to the main
 * dispatcher to handle the result. On success the returned data is the transaction number, which
 * is saved in SecurePrefs for SignConfirmTask to read; a blank number only produces a toast. A
 * failure shows the error message as a toast and updates the UI state with a failure tag.
 */
package app.bank.sign

import android.widget.Toast
import app.account.remote.BankCardSignLambda
import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import common.util.ToastUtil
import kotlinx.coroutines.withContext

class SignSendMsgTask(
    private val viewModel: BidSignViewModel,
    private val bankCardType: Int,
    private val certifiNo: String,
    private val certifiType: Int,
    private val signType: Int,
    private val channelType: String
) {
    suspend fun run() {
        withContext(viewModel.dispatchers.mainDispatcher) {
            viewModel.showLoading()
        }

        val repo = viewModel.repository

        // Unset fields are sent as empty strings, so the request still goes out.
        val bankCardNo = viewModel.bankCardNo.get() ?: ""
        val userName = viewModel.userName.get() ?: ""
        val mobile = viewModel.mobile.get() ?: ""
        val result = repo.executeRequest(
            BankCardSignLambda(repo, bankCardNo, bankCardType, certifiNo, certifiType, userName, mobile, signType, channelType)::invoke
        )

        withContext(viewModel.dispatchers.mainDispatcher) {
            when (result) {
                is ApiResult.Success -> {
                    viewModel.updateUiState(false, data = result.data, tag = "userSign_T")
                    //返回数据为交易流水号
                    val transNo = result.data as CharSequence?
                    if (transNo.isNullOrBlank()) {
                        ToastUtil.showToast(MyApplication.instance, "获取交易流水号失败", Toast.LENGTH_SHORT, 2)
                    } else {
                        SecurePrefs.putString("transNo", result.data as String)
                    }
                }

                is ApiResult.Failure -> {
                    MyApplication.showToast(result.error.message)
                    viewModel.updateUiState(false, message = result.error.message, tag = "userSign_F")
                }

                else -> {
                    viewModel.updateUiState(false, message = "todo")
                }
            }
        }
    }
}
