/*
 * Does nothing with either argument; InvoiceGetAdapter uses it so long presses on its rows have no
 * effect.
 */
package app.invoice.list3

object InvoiceGetNoOpAction : (Int, Int) -> Unit {
    override fun invoke(position: Int, itemType: Int) {

    }
}
