package app.account.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService
import com.privevia.xzappissue.model.bean.eltera.QueryOrderListBean

/**
 * Each request goes through ApiCaller.executeRequest, so callers receive an ApiResult rather than
 * the raw response.
 */
class ElteRaRepository(private val api: ApiService): ApiCaller() {
    // The success block is left empty; the third block keeps its default
    suspend fun queryOrders(srcUser: String, startTime: String, endTime: String): ApiResult<List<QueryOrderListBean>> =
        executeRequest(api.queryOrderList(srcUser, startTime, endTime), {})
}
