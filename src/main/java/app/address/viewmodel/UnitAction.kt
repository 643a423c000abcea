package app.address.viewmodel

/**
 * Shared no-op function object for places that need a () -> Unit callback.
 */
object UnitAction : () -> Unit {
    override fun invoke() {

    }
}
