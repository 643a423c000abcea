/*
 * Tap listener that reads the holder's adapter position at click time and passes it, with the
 * holder's view type, to the given action.
 */
package app.invoice.cardlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.invokeWithItemType

class ItemClickListener(
        private val holder: RecyclerView.ViewHolder,
        private val action: (Int,Int) -> Unit
): View.OnClickListener {

    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        invokeWithItemType(holder, action, position)
    }
}
