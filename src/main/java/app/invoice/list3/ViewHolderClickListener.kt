/*
 * Turns a row tap into a call of the given function through AppUtils.invokeWithItemType, reading
 * the holder's adapter position at tap time.
 */
package app.invoice.list3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class ViewHolderClickListener(val holder: RecyclerView.ViewHolder,
                              val function: (item:Int, itemType:Int)->Unit
        ):View.OnClickListener {

    override fun onClick(v: View?) {
        AppUtils.invokeWithItemType(holder, function, holder.adapterPosition)
    }

}
