/*
 * A single shared instance fills any () -> Unit slot that should do nothing.
 */
package app.ui.dialog

// No-op callback.
object EmptyUnitAction : () -> Unit {

    override fun invoke() {

    }

}
