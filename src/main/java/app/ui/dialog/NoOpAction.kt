/*
 * Reusable zero-argument callback that does nothing, shared through instance.
 */
package app.ui.dialog

class NoOpAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val instance = NoOpAction()
    }
}
