package app.invoice.cardlist

/**
 * Stands in for the long press action before bind. The long press is still consumed.
 */
object NoOpLongClickAction: (Int, Int) -> Unit{

    override fun invoke(p1: Int, p2: Int) {

    }
}
