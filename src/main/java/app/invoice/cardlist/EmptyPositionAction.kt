/*
 * A two-Int position callback that does nothing when invoked.
 */
package app.invoice.cardlist

 val EmptyPositionAction = { _pos: Int, _t: Int ->
}
