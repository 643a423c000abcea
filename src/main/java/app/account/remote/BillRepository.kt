/*
 * Runs three ApiService queries as suspend functions and passes each raw response to the inherited
 * executeRequest with an empty lambda, so every query returns an ApiResult of its own type.
 */
package app.account.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService
import com.privevia.xzappissue.model.bean.CardListBean
import com.privevia.xzappissue.model.bean.MonthBillRequestResult
import com.privevia.xzappissue.model.bean.YearBillRequestResult

class BillRepository(
    private val api: ApiService
): ApiCaller() {

    // 月账单查询
    suspend fun queryMonthBill(srcUser: String, vehiclePlate: String?, vehiclePlateColor: Int, queryDate: String): ApiResult<MonthBillRequestResult> {
        // vehiclePlate may be null and, like the other arguments, is passed on unchecked.
        val response = api.getMonthlyOrder(srcUser, vehiclePlate, vehiclePlateColor, queryDate)

        return executeRequest (response, {})
    }

    // 年账单查询
    suspend fun queryYearBill(srcUser: String, vehiclePlate: String?, vehiclePlateColor: Int, queryDate: String): ApiResult<YearBillRequestResult> {
        val response = api.getYearlyOrder(srcUser, vehiclePlate, vehiclePlateColor, queryDate)
        return executeRequest (response, {})
    }

    // 卡列表查询
    suspend fun queryCardList(srcUser: String): ApiResult<List<CardListBean>> {
        // Only srcUser is needed here, unlike the two bill queries.
        val response = api.listCardsByUser(srcUser)
        return executeRequest(response, {})
    }
}
