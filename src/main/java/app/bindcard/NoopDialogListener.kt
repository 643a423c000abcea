/*
 * A dialog button listener that does nothing, shared through one static instance so that buttons
 * which only dismiss need no object of their own.
 */
package app.bindcard

import android.content.DialogInterface

class NoopDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}

    companion object {
        @JvmStatic
        val instance: NoopDialogListener = NoopDialogListener()
    }
}
