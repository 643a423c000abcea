/*
 * Long-click listener that forwards to callback through AppUtils.invokeWithItemType with the
 * holder's current adapter position.
 */
package app.invoice.list2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

/**
 * RecyclerView Item 长按事件包装类。
 */
class HolderLongClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val callback: (Int, Int) -> Unit
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        AppUtils.invokeWithItemType(holder, callback, holder.adapterPosition)
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
