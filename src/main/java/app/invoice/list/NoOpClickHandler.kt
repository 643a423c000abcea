/*
 * Row click handler that ignores its position and view type arguments.
 */
package app.invoice.list

object NoOpClickHandler : (Int, Int) -> Unit {
    override fun invoke(position: Int, itemType: Int) { }
}
