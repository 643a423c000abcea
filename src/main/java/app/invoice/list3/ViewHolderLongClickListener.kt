/*
 * Does the same for long presses; returning true marks the press as handled, so Android does not
 * also deliver a click afterwards.
 */
package app.invoice.list3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class ViewHolderLongClickListener(val holder: RecyclerView.ViewHolder,
                                  val function: (item:Int, itemType:Int)->Unit
        ):View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        AppUtils.invokeWithItemType(holder, function, holder.adapterPosition)
        return true
    }

}
