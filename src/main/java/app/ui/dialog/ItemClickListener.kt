/*
 * Forwards a row click to AppUtils.invokeWithItemType, passing the holder, the action and the
 * holder's adapter position at click time.
 */
package app.ui.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class ItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val action: (Int, Int) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) = AppUtils.invokeWithItemType(holder, action, holder.adapterPosition)
}
