package app.invoice.list

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceAddActivity

/**
 * Adapter for a spinner whose first entry is a hint row rather than a real choice.
 */
class InvoiceSpinnerAdapter(val activity: InvoiceAddActivity,labels: (Array<String>) ,paramContext: Context, paramInt: Int, paramList: Array<out CharSequence> ): ArrayAdapter<CharSequence>(paramContext, paramInt, paramList) {
    @SuppressLint("ClickableViewAccessibility")
    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        val paramViewd = super.getDropDownView(position, view, parent) as TextView

        // Position 0 is the hint row: it is shown grey, and isEnabled keeps it unselectable. A
        // reused row view drops the touch listener of the choice it showed before.
        if (position == 0) {
            paramViewd.setTextColor(Color.GRAY)
            paramViewd.setOnTouchListener(null)
        } else {
            paramViewd.setTextColor(Color.BLACK)
            // Returning false leaves the touch unconsumed, so the spinner still selects the row
            // after the name label is updated.
            paramViewd.setOnTouchListener(View.OnTouchListener { _, _ ->
                activity.updateNameLabel(position)
                false
            })
        }
        return paramViewd
    }

    override fun isEnabled(position: Int): Boolean {
        // Disable the first item from Spinner
        // First item will be use for hint
        return position != 0
    }
}
