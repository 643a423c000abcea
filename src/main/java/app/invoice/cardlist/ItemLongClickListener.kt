/*
 * Forwards the holder's current position and view type to the action, then returns true so the
 * long press counts as handled and no tap fires.
 */
package app.invoice.cardlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.invokeWithItemType

class ItemLongClickListener(
        private val holder: RecyclerView.ViewHolder,
        private val action: (Int, Int) -> Unit
): View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val position = holder.adapterPosition
        invokeWithItemType(holder, action, position)
        return true
    }
}
