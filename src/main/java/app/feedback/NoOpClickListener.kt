/*
 * Singleton dialog listener that ignores clicks, for buttons needing no action.
 */
package app.feedback

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
