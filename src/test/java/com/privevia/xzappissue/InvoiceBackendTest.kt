package com.privevia.xzappissue

import app.net.api.ApiClient
import app.util2.SecurePrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invoice side of the backend stand-in, called through the app's ApiService and ParamInterceptor. */
@RunWith(RobolectricTestRunner::class)
class InvoiceBackendTest : AppTest() {
    @Test
    fun titledCardsApplyForTheSumOfTheirTripsAndTitlesWithCardsStay() = runBlocking {
        val backend = AppHost.backend
        val tel = "13900000801"
        SecurePrefs.putEncryptedString("TOKEN", backend.issueToken(backend.accounts.addUser(tel, "pass")))
        val api = ApiClient.apiService.value

        // the invoice platform's login takes the code sent to the phone
        api.sendInvoiceMessage(tel)
        assertEquals("ERR_CODE_INVALID", api.loginInvoice(tel, "000000")!!.errorCode)
        val ticket = api.loginInvoice(tel, backend.lastCode(tel))!!.module!!

        // a card is added with the code sent to the card's phone
        val card = "54010126220000000101"
        val owner = api.verifyInvoiceCard(ticket, card)!!.module!!
        assertEquals(listOf("13800000101", "藏A12345"), listOf(owner.tel, owner.plateNum))
        api.sendInvoiceCardMessage(ticket, card, owner.tel)
        assertEquals("T", api.bindInvoiceCard(ticket, card, backend.lastCode(owner.tel))!!.success)

        // October's trips; an untitled card cannot apply
        val trips = api.queryTransRecords(card, "202610", ticket, 1, 999)!!.module!!
        assertEquals(listOf(2350, 500), trips.map { it.fee })
        val infos = trips.joinToString(",") { it.tradeId }
        assertEquals("ERR_NO_TITLE", api.applyConsumeInvoice(card, "a@b.cn", "202610", "", infos, ticket)!!.errorCode)

        // a title with the card related cannot be deleted
        val titleId = api.addInvoiceTitle(1, "扎西", "", "", "", "", "", ticket, card).module!!
        assertEquals(1, api.listInvoices(ticket)!!.module!!.single().bindCardNum)
        assertEquals("ERR_TITLE_BOUND", api.deleteInvoice(ticket, titleId)!!.errorCode)

        // the application sums the selected trips, 3% tax included, and marks them invoiced
        val applyId = api.applyConsumeInvoice(card, "a@b.cn", "202610", titleId, infos, ticket)!!.module!!
        val apply = api.queryInvoiceByApply(card, "202610", ticket, 1, 999)!!.module!!.single()
        assertEquals(listOf(2850, 83, 2, 2), listOf(apply.sumAmount, apply.sumTaxAmount, apply.sumInvoice, apply.status))
        assertEquals(listOf(3, 3), api.queryTransRecords(card, "202610", ticket, 1, 999)!!.module!!.map { it.invoiceProgressStatus })
        assertEquals("F", api.applyConsumeInvoice(card, "a@b.cn", "202610", titleId, infos, ticket)!!.success)
        assertEquals(listOf(2350, 500), api.downloadInvoice(applyId, card)!!.module!!.items!!.map { it.totalAmount })

        // once its card is unbound the title can go
        api.unbindInvoiceCard(ticket, card)
        assertEquals("T", api.deleteInvoice(ticket, titleId)!!.success)
    }
}
