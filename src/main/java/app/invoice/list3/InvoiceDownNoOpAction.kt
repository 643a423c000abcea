/*
 * Empty two-argument callback that InvoiceDownAdapter installs so long presses on its rows do
 * nothing.
 */
package app.invoice.list3

object InvoiceDownNoOpAction : (Int, Int) -> Unit {
    override fun invoke(position: Int, itemType: Int) {

    }
}
