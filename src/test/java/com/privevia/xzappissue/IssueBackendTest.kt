/*
 * Checks two issuing rules of the backend through the app's API service and IssueApplyRepository,
 * for one user whose token is stored first. A certificate check opens an order. Saving that order
 * needs both a signing and a chosen product. Once saved, its plate counts as issued, so the same
 * certificate's next check opens a different order.
 */
package com.privevia.xzappissue

import app.core.ApiResult
import app.net.api.ApiClient
import app.net.remote.IssueApplyRepository
import app.util2.SecurePrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The issuing side of the backend stand-in, called through the app's ApiService and repositories:
 * what the UI tests (IssueEtcTest, IssueOrderActiveTest) do not reach.
 */
@RunWith(RobolectricTestRunner::class)
class IssueBackendTest : AppTest() {
    @Test
    fun issuedVehiclesAreRefusedAndOnlyAnOrderWithAProductIsSaved() = runBlocking {
        val backend = AppHost.backend
        val user = backend.accounts.addUser("13900000901", "pass")
        SecurePrefs.putEncryptedString("TOKEN", backend.issueToken(user))
        val api = ApiClient.apiService.value
        val repo = IssueApplyRepository(api)
        // Runs the personal check for one certificate and plate and unwraps the result. The cast
        // fails the test on anything but Success.
        suspend fun check() = (repo.checkUser(0, "540102199001010055", "藏B54321", 0) as ApiResult.Success).data

        // a vehicle that already holds a card is refused
        assertEquals("ERR_VEHICLE_ISSUED", api.checkVehicle("藏A12345", 0, 1)!!.errorCode)

        // a signed order without a chosen product cannot be saved
        val orderNo = check().orderNo
        // Marks the order signed directly on the backend, so only the missing product can block
        // the save.
        backend.issues.order(orderNo).signed = true
        assertEquals("F", api.updateOrderStatus(orderNo, 3, "扎西", "13900000901", "西藏", "拉萨市", "城关区", "北京中路1号")!!.success)
        // Choosing product 2 is what lets the same save call go through this time.
        repo.selectProduct(orderNo, 2)
        api.updateOrderStatus(orderNo, 3, "扎西", "13900000901", "西藏", "拉萨市", "城关区", "北京中路1号")

        // once saved (with a product) the order's vehicle cannot apply again; the certificate's next check opens a new order
        assertEquals("ERR_VEHICLE_ISSUED", api.checkVehicle("藏B54321", 0, 1)!!.errorCode)
        assertNotEquals(orderNo, check().orderNo)
    }
}
