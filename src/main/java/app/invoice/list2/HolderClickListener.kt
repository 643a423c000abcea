/*
 * Click listener that forwards a tap to callback through AppUtils.invokeWithItemType with the
 * holder's adapter position.
 */
package app.invoice.list2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

/**
 * RecyclerView Item 点击事件包装类。
 */
class HolderClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val callback: (Int, Int) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The position is read at click time and is -1 (NO_POSITION) if the item was removed.
        AppUtils.invokeWithItemType(holder, callback, holder.adapterPosition)
    }
}
