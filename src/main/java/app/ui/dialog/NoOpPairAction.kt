/*
 * Reusable two-int callback that ignores its arguments, shared through instance.
 */
package app.ui.dialog

class NoOpPairAction : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) = Unit

    companion object {
        val instance = NoOpPairAction()
    }
}
