/*
 * Forwards a row click to a callback with the holder's adapter position and view type, both read
 * when the click happens rather than when the listener is created.
 */
package app.bindcard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val function: (Int, Int) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        // Passes the adapter position and the item view type
        function(position, holder.itemViewType)
    }
}
