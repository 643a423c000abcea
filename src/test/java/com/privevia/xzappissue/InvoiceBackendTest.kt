/*
 * Drives the invoice backend through the app's API service alone, with no screens, for one user
 * and one bound card across a whole title-and-apply cycle. Each step depends on the state the
 * previous one left in the shared backend. The card is bound before trips are listed, the title is
 * created before applying, and the card is unbound before its title can be deleted.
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
 * The invoice side of the backend stand-in, called through the app's ApiService and ParamInterceptor:
 * what the UI tests (InvoiceAccountTest, InvoiceTitleTest, InvoiceApplyTest) do not reach.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceBackendTest : AppTest() {
    @Test
    fun titledCardsApplyOnceForTheSumOfTheirTripsAndTitlesWithCardsStay() = runBlocking {
        val backend = AppHost.backend
        val tel = "13900000801"
        // The new user's token is stored under "TOKEN", so the API calls below act as that user.
        SecurePrefs.putEncryptedString("TOKEN", backend.issueToken(backend.accounts.addUser(tel, "pass")))
        val api = ApiClient.apiService.value
        // The invoice login gives the ticket that every invoice call and the direct card binding
        // need.
        val ticket = backend.invoices.login(tel)
        val card = "54010126220000000101"
        backend.invoices.bind(ticket, card)

        // October's trips; an untitled card cannot apply
        val trips = api.queryTransRecords(card, "202610", ticket, 1, 999)!!.module!!
        assertEquals(listOf(2350, 500), trips.map { it.fee })
        val infos = trips.joinToString(",") { it.tradeId }
        // It is the empty title id that yields ERR_NO_TITLE here.
        assertEquals("ERR_NO_TITLE", api.applyConsumeInvoice(card, "a@b.cn", "202610", "", infos, ticket)!!.errorCode)

        // the server refuses to delete a title with the card related (the app checks first)
        val titleId = api.addInvoiceTitle(1, "扎西", "", "", "", "", "", ticket, card).module!!
        assertEquals("ERR_TITLE_BOUND", api.deleteInvoice(ticket, titleId)!!.errorCode)

        // one application for several trips: their sum, 3% tax included; the trips are marked invoiced and cannot apply again
        val applyId = api.applyConsumeInvoice(card, "a@b.cn", "202610", titleId, infos, ticket)!!.module!!
        val apply = api.queryInvoiceByApply(card, "202610", ticket, 1, 999)!!.module!!.single()
        // Worked numbers: 2350 + 500 = 2850. The tax inside a 3%-inclusive total is 2850 × 3 / 103
        // ≈ 83.0, so 83. The invoice count of 2 matches the two trips.
        assertEquals(listOf(2850, 83, 2, 2), listOf(apply.sumAmount, apply.sumTaxAmount, apply.sumInvoice, apply.status))
        assertEquals(listOf(3, 3), api.queryTransRecords(card, "202610", ticket, 1, 999)!!.module!!.map { it.invoiceProgressStatus })
        assertEquals("F", api.applyConsumeInvoice(card, "a@b.cn", "202610", titleId, infos, ticket)!!.success)
        // The download lists one item per trip, in the same order as the trip list.
        assertEquals(listOf(2350, 500), api.downloadInvoice(applyId, card)!!.module!!.items!!.map { it.totalAmount })

        // once its card is unbound the title can go
        api.unbindInvoiceCard(ticket, card)
        assertEquals("T", api.deleteInvoice(ticket, titleId)!!.success)
    }
}
