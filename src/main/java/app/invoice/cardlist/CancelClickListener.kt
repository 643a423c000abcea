/*
 * No-op negative-button listener; AlertDialog dismisses itself after any button click.
 */
package app.invoice.cardlist

import android.content.DialogInterface

object CancelClickListener: DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
