/*
 * Loads ETC consumption data for the user whose name is decrypted from SecurePrefs under
 * "SRCUSER". Each public method follows the same path: it launches a coroutine on the default
 * dispatcher, calls refresh() on the main dispatcher, runs one BillRepository query, then switches
 * back to main to turn the ApiResult into a postUiState call. Each Success and Failure result
 * carries a tag naming the query, so observers can tell the year-summary, card-list and
 * month-detail results apart.
 */
package app.etc.order

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.account.remote.BillRepository
import app.core.DispatcherProvider
import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.log.LogUtil
import com.privevia.xzappissue.model.bean.CardListBean
import mvvm.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EtcOrderViewModel(
    private val repository: BillRepository,
    private val dispatchers: DispatcherProvider
) : BaseViewModel() {


    private val phoneView = ObservableField<String>("")
    private val codeView = ObservableField<String>("")
    private val tv_buttonCode = ObservableField<String>("获取验证码")
    private val isClickable = ObservableField<Boolean>(true)

    /**
     * 查询车辆的年度消费汇总
     */
    fun queryYearConsumption(bean: CardListBean?, selectYear: String) {
        // The user name is read on the caller's thread before the coroutine starts, and an empty
        // string is used when nothing is stored.
        val userName = SecurePrefs.getDecryptedString("SRCUSER", "")
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            // refresh() is awaited on the main dispatcher before the repository call, so it always
            // runs before this query posts its result.
            withContext(dispatchers.mainDispatcher) { refresh() }
            // A non-null bean is a precondition here, because a null bean makes !! throw inside
            // the coroutine before any query or postUiState runs.
            val plateNo = bean!!.vehiclePlateNo
            val plateColor = bean.vehiclePlateColor
            val result = repository.queryYearBill(userName, plateNo, plateColor, selectYear)
            withContext(dispatchers.mainDispatcher) {
                // Success posts the data, Failure posts the exception message as the toast text
                // (which may be null), and any other ApiResult case posts a fixed message under
                // the same fail tag.
                when (result) {
                    is ApiResult.Success -> {
                        postUiState(
                            isLoading = false,
                            data = result.data,
                            tag = "YEAR_ORDER_QUERY_SUCCESS"
                        )
                    }

                    is ApiResult.Failure -> {
                        postUiState(
                            isLoading = false,
                            toastMsg = result.exception.message,
                            tag = "YEAR_ORDER_QUERY_FAIL"
                        )
                    }

                    else -> {
                        postUiState(
                            isLoading = false,
                            toastMsg = "请求ETC消费年度汇总失败",
                            tag = "YEAR_ORDER_QUERY_FAIL"
                        )
                        LogUtil.d("dev send code", result.toString())
                    }
                }
            }
        }
    }

    /**
     * 查询绑定的卡列表
     */
    fun queryBindCardList() {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            withContext(dispatchers.mainDispatcher) { refresh() }
            // Unlike the other two queries, the user name is read inside the coroutine on the
            // default dispatcher.
            val userName = SecurePrefs.getDecryptedString("SRCUSER", "")
            val result = repository.queryCardList(userName)
            withContext(dispatchers.mainDispatcher) {
                when (result) {
                    is ApiResult.Success -> {
                        postUiState(
                            isLoading = false,
                            data = result.data,
                            tag = "QUERY_BIND_CARD_LIST_T"
                        )
                    }

                    is ApiResult.Failure -> {
                        postUiState(
                            isLoading = false,
                            toastMsg = result.exception.message,
                            tag = "QUERY_BIND_CARD_LIST_F"
                        )
                    }

                    else -> {
                        // This fallback posts its text as error rather than toastMsg, and it sets
                        // no tag, unlike every other branch in this class.
                        postUiState(
                            isLoading = false,
                            error = "请求卡列表失败"
                        )
                    }
                }
            }
        }
    }

    /**
     * 查询车辆的月份消费明细
     */
    fun queryMonthConsumption(bean: CardListBean?, selectYear: String, selectMonth: String) {
        val userName = SecurePrefs.getDecryptedString("SRCUSER", "")
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            withContext(dispatchers.mainDispatcher) { refresh() }
            // A null bean is tolerated here: the plate number becomes null and the plate color
            // falls back to 0.
            val plateNo = bean?.vehiclePlateNo
            val plateColor = bean?.vehiclePlateColor ?: 0
            // The month is cut or left-padded to exactly two characters: "3" becomes "03", "12"
            // stays "12", "123" becomes "12", and "" becomes "00". These are joined to the year
            // with a dash.
            val yearMonth = "$selectYear-${
                if (selectMonth.length > 2) selectMonth.substring(
                    0,
                    2
                ) else "0".repeat(2 - selectMonth.length) + selectMonth
            }"
            // The plate number passed here may be null, since bean is optional in this method.
            val result = repository.queryMonthBill(userName, plateNo, plateColor, yearMonth)
            withContext(dispatchers.mainDispatcher) {
                when (result) {
                    is ApiResult.Success -> {
                        postUiState(
                            isLoading = false,
                            data = result.data,
                            tag = "MONTH_ORDER_QUERY_SUCCESS"
                        )
                    }

                    is ApiResult.Failure -> {
                        postUiState(
                            isLoading = false,
                            toastMsg = result.exception.message,
                            tag = "MONTH_ORDER_QUERY_FAIL"
                        )
                    }

                    else -> {
                        postUiState(
                            isLoading = false,
                            toastMsg = "获取消费详细失败",
                            tag = "MONTH_ORDER_QUERY_FAIL"
                        )
                    }
                }
            }
        }
    }


}
