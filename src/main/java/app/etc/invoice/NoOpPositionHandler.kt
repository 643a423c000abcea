/*
 * Item click handler that accepts two Int values and does nothing.
 */
package app.etc.invoice

val NoOpPositionHandler: (Int, Int) -> Unit = { _, _ -> }
