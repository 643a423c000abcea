package com.privevia.xzappissue

import app.account.remote.ElteRaRepository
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The issuing side of the backend stand-in, called through the app's ApiService and repositories. */
@RunWith(RobolectricTestRunner::class)
class IssueBackendTest : AppTest() {
    @Test
    fun userCheckRoutesByWhatIsHeldSigningNeedsTheCodeAndConfirmSavesTheOrder() = runBlocking {
        val backend = AppHost.backend
        val user = backend.accounts.addUser("13900000901", "pass")
        SecurePrefs.putEncryptedString("TOKEN", backend.issueToken(user))
        val api = ApiClient.apiService.value
        val repo = IssueApplyRepository(api)
        suspend fun check() = (repo.checkUser(0, "540102199001010055", "藏B54321", 0) as ApiResult.Success).data

        // a vehicle that already holds a card is refused; a new one opens an order that holds nothing ("0")
        assertEquals("ERR_VEHICLE_ISSUED", api.checkVehicle("藏A12345", 0, 1)!!.errorCode)
        assertEquals("T", api.checkVehicle("藏B54321", 0, 1)!!.success)
        val orderNo = check().also { assertEquals("0", it.result) }.orderNo
        SecurePrefs.putEncryptedString("orderNo", orderNo)
        api.addApplyUserBrief(orderNo, 23, 0, "540102199001010055", 0, "扎西", "13900000901", "拉萨市城关区", "850000", "", "", "")
        assertEquals("1" to orderNo, check().let { it.result to it.orderNo })
        api.addApplyVehicle(orderNo, "藏B54321", 0, 1, "扎西", 0, "540102199001010055", "13900000901", "", "扎西", "小型普通客车",
            "丰田", 1, "LVGBE40K8JG000001", "A123456", "20200101", "20200105", "", 5, 1500, 1200, 0, 4600, 1800, 1500, 0, "",
            4, 2, 2700, 0, 1, "", 0, "", "")
        assertEquals("2", check().result)

        // signing: the code goes to the phone given; a wrong code is refused, the right one signs ("3")
        val transNo = (repo.requestOrderCode("6222020200112233445", 0, "540102199001010055", 0, "13900000902", "扎西", 3, "ICBC")
                as ApiResult.Success).data
        assertEquals("ERR_CODE_INVALID", (repo.requestTokenStatus(transNo, "000000") as ApiResult.Failure).error.errorCode)
        assertEquals(ApiResult.Success::class, repo.requestTokenStatus(transNo, backend.lastCode("13900000902")!!)::class)
        assertEquals(listOf("3", "6222020200112233445", "ICBC"), check().let { listOf(it.result, it.bankCardNo, it.channelType) })

        // product, address, confirm: the order is listed for today with status 3 and the vehicle can't apply again
        assertEquals(3, (repo.fetchProductList() as ApiResult.Success).data.size)
        assertEquals("F", api.updateOrderStatus(orderNo, 3, "扎西", "13900000901", "西藏", "拉萨市", "城关区", "北京中路1号")!!.success)
        repo.queryOrderStatus(orderNo, 2)
        repo.uploadIssueImages("扎西", "13900000901", "西藏自治区", "拉萨市", "城关区", "北京中路1号")
        val address = (repo.queryUserAddress() as ApiResult.Success).data
        repo.submitFeedback(3, address.receiveName, address.receiveTel, address.addrProvince, address.addrCity, address.addrArea, address.detailAddr)
        val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        val row = (ElteRaRepository(api).queryOrders(user, today, today) as ApiResult.Success).data.single()
        assertEquals(listOf(orderNo, "藏B54321", 3), listOf(row.orderNo, row.plateNumber, row.applyStatus))
        assertEquals("ERR_VEHICLE_ISSUED", api.checkVehicle("藏B54321", 0, 1)!!.errorCode)
        assertNotEquals(orderNo, check().orderNo)
    }
}
