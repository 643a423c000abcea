package com.privevia.xzappissue

import app.net.api.ApiClient
import app.util2.SecurePrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card side of the backend stand-in, called through the app's ApiService and ParamInterceptor. */
@RunWith(RobolectricTestRunner::class)
class CardBackendTest : AppTest() {
    @Test
    fun bindingNeedsTheOwnersCodeAndBillsAreComputed() = runBlocking {
        val backend = AppHost.backend
        val user = backend.accounts.addUser("13900000701", "pass")
        SecurePrefs.putEncryptedString("TOKEN", backend.issueToken(user))
        val api = ApiClient.apiService.value

        // plate + colour must match the issuer's record; the answer is the owner's phone
        assertEquals("ERR_NOT_FOUND", api.verifyVehicleOwner(user, "藏A12345", 1)!!.errorCode)
        val tel = api.verifyVehicleOwner(user, "藏A12345", 0)!!.module!!.tel
        assertEquals("13800000101", tel)
        assertEquals("F", api.listCardsByUser(user).success)
        val versionNo = api.sendRegisterMessage(tel, "藏A12345", 0, 3)!!.module
        assertEquals("ERR_CODE_INVALID", api.bindCard(user, "藏A12345", 0, "000000", versionNo)!!.errorCode)
        assertEquals("T", api.bindCard(user, "藏A12345", 0, backend.lastCode(tel), versionNo)!!.success)
        assertEquals("54010126220000000101", api.listCardsByUser(user).module!!.single().cardNo)
        assertEquals("ERR_CARD_BOUND", api.verifyVehicleOwner(user, "藏A12345", 0)!!.errorCode)

        // year: totals over the year's transactions, all 12 months; month: its lists, newest first
        val year = api.getYearlyOrder(user, "藏A12345", 0, "2026")!!.module!!.record[0]
        assertEquals(listOf(10550L, 7L, 12L), listOf(year.ttlfee, year.ttlCount, year.months.size.toLong()))
        val october = year.months[9]
        assertEquals(listOf("2026-10", 3850L, 3L, 2850L, 1000L), listOf(october.monthID, october.monthTotalFee,
            october.monthTotalCount, october.highFee, october.expandFee))
        assertEquals(1200L, api.getYearlyOrder(user, "藏A12345", 0, "2025")!!.module!!.record[0].ttlfee)
        val month = api.getMonthlyOrder(user, "藏A12345", 0, "2026-10")!!.module!!.record[0]
        assertEquals(listOf("达孜收费站" to 500L, "曲水收费站" to 2350L), month.high.map { it.exStationName to it.totalFee })
        assertEquals("拉萨贡嘎国际机场停车场", month.expand.single().placeName)

        // unbinding removes the card; its bills are then refused
        assertEquals("T", api.unbindCard(user, "藏A12345", 0)!!.success)
        assertEquals("F", api.getMonthlyOrder(user, "藏A12345", 0, "2026-10")!!.success)
    }
}
