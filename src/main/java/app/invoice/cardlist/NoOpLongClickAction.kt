/*
 * Placeholder long-press action that ignores position and view type.
 */
package app.invoice.cardlist

object NoOpLongClickAction: (Int, Int) -> Unit{

    override fun invoke(position: Int, itemType: Int) {

    }
}
