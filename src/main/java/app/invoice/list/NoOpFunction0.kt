/*
 * Zero-argument callback that does nothing, for places needing a () -> Unit.
 */
package app.invoice.list

object NoOpFunction0 : () -> Unit {
    override fun invoke() { }
}
