/*
 * Long-click counterpart of ItemClickListener: it forwards to AppUtils.invokeWithItemType with the
 * current adapter position and always returns true to consume the event.
 */
package app.ui.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class ItemLongClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val action: (Int, Int) -> Unit
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        AppUtils.invokeWithItemType(holder, action, holder.adapterPosition)
        return true
    }
}
