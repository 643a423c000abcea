/*
 * A (position, itemType) callback that does nothing, for listeners that need no action.
 */
package app.invoice.list3

object IgnoreIntPairFunction : (Int, Int) -> Unit {
    override fun invoke(position: Int, itemType: Int) {
        //ignore;
    }
}
