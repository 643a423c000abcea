/*
 * One test walks a card through its life in order: bind, refused rebinding, bill queries, then
 * unbind. A token is stored directly so no screen is needed, and each step relies on the state the
 * previous one left.
 */
package com.privevia.xzappissue

import app.net.api.ApiClient
import app.util2.SecurePrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The card side of the backend stand-in, called through the app's ApiService and ParamInterceptor:
 * what the UI tests (EtcCardTest, EtcBillTest) do not reach.
 */
@RunWith(RobolectricTestRunner::class)
class CardBackendTest : AppTest() {
    @Test
    fun aBoundCardIsRefusedAgainItsBillsAreListedAndGoWithIt() = runBlocking {
        val backend = AppHost.backend
        val user = backend.accounts.addUser("13900000701", "pass")
        SecurePrefs.putEncryptedString("TOKEN", backend.issueToken(user))
        backend.cards.bind(user, "藏A12345", 0)
        val api = ApiClient.apiService.value

        // a card already bound to the user is not offered for binding again
        assertEquals("ERR_CARD_BOUND", api.verifyVehicleOwner(user, "藏A12345", 0)!!.errorCode)

        // another year's total; a month's lists, newest first
        assertEquals(1200L, api.getYearlyOrder(user, "藏A12345", 0, "2025")!!.module!!.record[0].ttlfee)
        val month = api.getMonthlyOrder(user, "藏A12345", 0, "2026-10")!!.module!!.record[0]
        // Fees are in hundredths: 500 and 2350 are the 5.00 and 23.50 trips that EtcBillTest adds
        // up to 28.50 for the same month.
        assertEquals(listOf("达孜收费站" to 500L, "曲水收费站" to 2350L), month.high.map { it.exStationName to it.totalFee })
        assertEquals("拉萨贡嘎国际机场停车场", month.expand.single().placeName)

        // unbinding removes the card; its bills are then refused
        api.unbindCard(user, "藏A12345", 0)
        // The refusal comes back as the string "F" in success rather than as an exception, so the
        // call itself still returns a body.
        assertEquals("F", api.getMonthlyOrder(user, "藏A12345", 0, "2026-10")!!.success)
    }
}
