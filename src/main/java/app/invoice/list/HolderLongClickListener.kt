package app.invoice.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HolderLongClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val function: ((Int, Int) -> Unit)
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val position = holder.adapterPosition
        // Passes the adapter position and the view type of the holder
        function(position, holder.itemViewType)
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true
    }


}
