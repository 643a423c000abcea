/*
 * Placeholder tap action that ignores position and view type.
 */
package app.invoice.cardlist

object NoOpClickAction : (Int,Int) -> Unit {
    override fun invoke(position: Int, itemType: Int) {

    }
}
