package app.etc.invoice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class ItemLongClickListener2(private val holder: RecyclerView.ViewHolder, private val action: (Int, Int) -> Unit) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        AppUtils.invokeWithItemType(holder, action, holder.adapterPosition)
        // Returning true consumes the long press, so no click is dispatched after it.
        return true
    }
}
