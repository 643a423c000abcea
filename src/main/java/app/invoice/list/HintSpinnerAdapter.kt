/*
 * Spinner adapter that uses the first entry as a hint: position 0 is reported as disabled, so it
 * cannot be picked, and it is drawn grey in the drop-down while every other entry is drawn black.
 */
package app.invoice.list

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceModifyActivity

//自定义ArrayAdapter类实现首项为hint提示信息
class HintSpinnerAdapter(
    activity: InvoiceModifyActivity,
    strings: Array<out String>,
    context: Context,
    resource: Int,
    objects: Array<out CharSequence>
) :
    ArrayAdapter<CharSequence?>( context, resource, objects) {
    override fun isEnabled(position: Int): Boolean {
        // Disable the first item from Spinner
        // First Item will be use for hint
        return position != 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val tv = view as TextView
        if (position == 0) {
            // Set the hint text color gray
            tv.setTextColor(Color.GRAY)
        } else {
            // Drop-down rows are recycled through convertView, so black has to be set again here
            // or a reused grey hint row would keep its grey text.
            tv.setTextColor(Color.BLACK)
        }
        return view
    }
}
