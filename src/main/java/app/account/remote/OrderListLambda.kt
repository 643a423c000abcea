/*
 * Captures a user and time range and fetches that user's orders from ElteRaRepository.queryOrders
 * on each invoke.
 */
package app.account.remote

/**
 * All three values are strings, so the compiler cannot catch them being passed in the wrong order.
 */
class OrderListLambda(private val bidRepository: ElteRaRepository, private val srcUser: String, private val startTime: String, private val endTime: String) {
    suspend fun invoke() = bidRepository.queryOrders(srcUser, startTime, endTime)
}
