package app.invoice.cardlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

/*
 * 条目点击监听
 * @param holder 条目显示
 */
class ItemClickListener2(private val holder: RecyclerView.ViewHolder,
                                 private val action: (Int, Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is read at tap time, because the holder may show a different row than when
        // it was created.
        AppUtils.invokeWithItemType(holder, action, holder.adapterPosition)
    }
}
