/*
 * Long-press form of ApplyQueryClickListener. It passes the holder's adapter position, read at
 * press time, to AppUtils.invokeWithItemType. It then returns true, so the press counts as handled
 * and no tap follows.
 */
package app.invoice.list3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class ApplyQueryLongClickListener
constructor(private val holder: RecyclerView.ViewHolder, private val function: (position: Int, itemType: Int) -> Unit): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val position = holder.adapterPosition
        AppUtils.invokeWithItemType(holder, function, position)
        return true
    }
}
