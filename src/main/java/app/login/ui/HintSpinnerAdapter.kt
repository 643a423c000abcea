/*
 * Spinner adapter whose first item acts as a hint: in the drop-down it is grey and cannot be
 * picked, and every other item is black. The closed spinner uses hintLayoutId and the drop-down
 * rows use itemLayoutId.
 */
package app.login.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes

class HintSpinnerAdapter(
    context: Context,
    @LayoutRes hintLayoutId: Int,
    items: Array<String>,
    @LayoutRes itemLayoutId: Int
) : ArrayAdapter<String>(context, hintLayoutId, items) {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    init {
        setDropDownViewResource(itemLayoutId)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        // The cast requires the root of itemLayoutId to be a TextView, or this throws.
        val tv = view as TextView
        if (position == 0) {
            // 显示提示时的文字颜色
            tv.setTextColor(Color.GRAY)
        } else {
            tv.setTextColor(Color.BLACK)
        }
        return view
    }

    override fun isEnabled(position: Int): Boolean {
        // 第一项不可选
        return position != 0
    }
}
