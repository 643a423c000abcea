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
class InvoiceSpinnerAdapter(val activity: InvoiceAddActivity,labels: (Array<String>) ,context: Context, resource: Int, objects: Array<out CharSequence> ): ArrayAdapter<CharSequence>(context, resource, objects) {
    @SuppressLint("ClickableViewAccessibility")
    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        val textView = super.getDropDownView(position, view, parent) as TextView

        // Position 0 is the hint row: it is shown grey, and isEnabled keeps it unselectable. A
        // reused row view drops the touch listener of the choice it showed before.
        if (position == 0) {
            textView.setTextColor(Color.GRAY)
            textView.setOnTouchListener(null)
        } else {
            textView.setTextColor(Color.BLACK)
            // Returning false leaves the touch unconsumed, so the spinner still selects the row
            // after the name label is updated.
            textView.setOnTouchListener(View.OnTouchListener { _, _ ->
                activity.updateNameLabel(position)
                false
            })
        }
        return textView
    }

    override fun isEnabled(position: Int): Boolean {
        // Disable the first item from Spinner
        // First item will be use for hint
        return position != 0
    }
}
