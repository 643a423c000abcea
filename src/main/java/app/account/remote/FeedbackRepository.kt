/*
 * Sends user feedback through ApiService and turns the response into an ApiResult with
 * ApiCaller.executeRequest.
 */
package app.account.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService

class FeedbackRepository(
    private val api: ApiService
) : ApiCaller() {


    /**
     * Returns ApiResult<Unit>, so callers get only the outcome, never a payload.
     */
    suspend fun addOpinion(srcUser: String, context: String): ApiResult<Unit> {
        val response = api.addOpinion(srcUser, context)

        // The empty block adds no handling, so executeRequest's result is returned as is.
        return executeRequest(response, {})
    }

}
