package app.invoice.list

/**
 * Placeholder click callback set in onCreateViewHolder, replaced when the row is bound.
 */
object NoOpClickHandler : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) { }
}
