/*
 * Long-press handler that does nothing; HolderLongClickListener still reports the press as
 * consumed.
 */
package app.invoice.list

object NoOpLongClickHandler : (Int, Int) -> Unit {
    override fun invoke(position: Int, itemType: Int) { }
}
