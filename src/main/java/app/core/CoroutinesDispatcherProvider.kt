package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Defaults are the standard dispatchers. Callers may pass others, such as one test dispatcher for
 * all three.
 */
data class CoroutinesDispatcherProvider(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val computation: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO
) {
    // The other names callers use for the same three dispatchers.
    val mainDispatcher: CoroutineDispatcher get() = main
    val dispatcher: CoroutineDispatcher get() = main
    val defaultDispatcher: CoroutineDispatcher get() = computation
    val default: CoroutineDispatcher get() = computation
    val background: CoroutineDispatcher get() = computation
}

/**
 * The name callers and the DI modules use; DispatcherProvider() gives the standard dispatchers.
 */
typealias DispatcherProvider = CoroutinesDispatcherProvider
