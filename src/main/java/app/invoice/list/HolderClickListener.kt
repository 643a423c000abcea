package app.invoice.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HolderClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val function: ((Int, Int) -> Unit)
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Position is read at click time, not bind time, and may be RecyclerView.NO_POSITION (-1).
        val position = holder.adapterPosition
        // Passes the adapter position and the view type of the holder
        function(position, holder.itemViewType)
    }
}
