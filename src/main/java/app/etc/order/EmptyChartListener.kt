/*
 * Both callbacks have empty bodies, so selecting or clearing a chart value changes no state.
 */
package app.etc.order

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

// Chart selection callbacks are ignored.
class EmptyChartListener : OnChartValueSelectedListener {

    override fun onValueSelected(value: Entry?, detail: Highlight?) {
    }

    override fun onNothingSelected() {
    }
}
