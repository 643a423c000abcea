/*
 * Defers requesting an invoice-service SMS for one phone number until invoke is called.
 */
package app.account.remote

/**
 * Sends tel unchanged to sendInvoiceMessage, making a new call on each invoke.
 */
class InvoiceSmsLambda(private val service: InvoiceService, private val tel: String) {
    suspend fun invoke() = service.sendInvoiceMessage(tel)
}
