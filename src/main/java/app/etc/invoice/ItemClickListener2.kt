package app.etc.invoice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils

class ItemClickListener2(private val holder: RecyclerView.ViewHolder, private val action: (Int, Int) -> Unit) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Reads adapterPosition at click time, so it follows moves made after binding.
        AppUtils.invokeWithItemType(holder, action, holder.adapterPosition)
    }
}
