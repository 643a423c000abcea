/*
 * Holds a phone number and code for InvoiceService.loginInvoice, sending them each time invoke
 * runs.
 */
package app.account.remote

/**
 * Both values are strings, so swapping tel and validCode here would still compile.
 */
class InvoiceLoginLambda(private val service: InvoiceService, private val tel: String, private val validCode: String) {
    suspend fun invoke() = service.loginInvoice(tel, validCode)
}
