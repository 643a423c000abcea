package app.invoice.list3

/**
 * A callback that does nothing, for a required (item, itemType) handler with no action.
 */
object IgnoreIntPairLambda: (Int, Int)-> Unit {
    override fun invoke(p1: Int, p2: Int) {}
}
