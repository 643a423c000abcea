/*
 * Wraps the platform date picker so callers pass the nested OnDateSetListener. The platform
 * callback forwards the view, year, zero-based month and day unchanged, and a null listener makes
 * picking do nothing.
 */
package app.ui.dialog

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker

/**
 * Date picker dialog reporting the picked date (month zero-based) to its own listener type.
 */
class ListenerDatePickerDialog(
    context: Context,
    listener: OnDateSetListener?,
    year: Int,
    month: Int,
    dayOfMonth: Int
) : DatePickerDialog(
    context,
    DatePickerDialog.OnDateSetListener { view, y, m, d -> listener?.onDateSet(view, y, m, d) },
    year,
    month,
    dayOfMonth
) {

    interface OnDateSetListener {
        fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int)
    }
}
