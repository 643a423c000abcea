/*
 * Works like ItemClickListener but for long presses: it forwards the holder's current adapter
 * position and view type to the callback.
 */
package app.bindcard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemLongClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val function: (Int, Int) -> Unit
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val position = holder.adapterPosition
        // Passes the adapter position and the item view type
        function(position, holder.itemViewType)
        // Returning true marks the long press as consumed, so no normal click follows it.
        return true
    }
}
