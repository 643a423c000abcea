/*
 * Forwards a row tap to the callback through AppUtils.invokeWithItemType. The position comes from
 * the holder's adapter position, read at tap time, so a moved row reports its current index.
 */
package app.invoice.list3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class ApplyQueryClickListener
constructor(private val holder: RecyclerView.ViewHolder, private val function: (position: Int, itemType: Int) -> Unit):
    View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        AppUtils.invokeWithItemType(holder, function, position)
    }
}
