/*
 * Another (position, itemType) callback that does nothing, usable wherever such a function is
 * required.
 */
package app.invoice.list3

object IgnoreIntPairLambda: (Int, Int)-> Unit {
    override fun invoke(position: Int, itemType: Int) {}
}
