/*
 * Does the same for long presses; returning true marks the press as handled, so Android does not
 * also deliver a click afterwards.
 */
package app.etc.invoice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

/**
 * Item长按事件
 */
class ItemLongClickListener(
        val holder: RecyclerView.ViewHolder,
        val function: (item:Int, itemType:Int) -> Unit
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        AppUtils.invokeWithItemType(holder, function, holder.adapterPosition)
        return true
    }
}
