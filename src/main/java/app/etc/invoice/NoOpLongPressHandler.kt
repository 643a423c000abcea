/*
 * Long-press handler that takes two Int values and ignores both.
 */
package app.etc.invoice

val NoOpLongPressHandler: (Int, Int) -> Unit = { _, _ -> }
