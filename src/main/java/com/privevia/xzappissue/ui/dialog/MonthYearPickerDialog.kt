/*
 * Shows a month-and-year chooser as a dialog fragment and passes the choice to a
 * DatePickerDialog.OnDateSetListener. onCreateDialog inflates the custom layout, fills two
 * NumberPickers from the current calendar and wires the confirm and cancel texts. The caller must
 * set dateSetListener before confirm is tapped for the choice to reach it.
 */
package com.privevia.xzappissue.ui.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.privevia.xzappissue.R
import java.util.Calendar

class MonthYearPickerDialog : DialogFragment() {
    lateinit var monthPicker: NumberPicker
    var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        val inflater = activity!!.layoutInflater

        val calendar = Calendar.getInstance()

        val dialogView = inflater.inflate(R.layout.dialog_year_month_datepicker, null)

        monthPicker = dialogView.findViewById(R.id.picker_month)
        val yearPicker = dialogView.findViewById<NumberPicker>(R.id.picker_year)
        val confirm = dialogView.findViewById<TextView>(R.id.btn_confirm)
        val cancel = dialogView.findViewById<TextView>(R.id.btn_cancel)

        // Months run 1..12 while Calendar.MONTH is zero-based, so in March get returns 2 and the
        // picker starts at 3.
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        monthPicker.value = calendar.get(Calendar.MONTH)+1

        val year = calendar.get(Calendar.YEAR)
        // Offers the current year Y and the twenty before it, Y-20 up to Y, starting at Y.
        yearPicker.minValue = year - 20
        yearPicker.maxValue = year
        yearPicker.value = year

        confirm.setOnClickListener {
            this.dialog!!.cancel()

            // The view is null and the day is always 0. A dialog recreated by the system has no
            // dateSetListener, and confirm then only closes it.
            dateSetListener?.onDateSet(null, yearPicker.value, monthPicker.value, 0)
        }

        cancel.setOnClickListener { this.dialog!!.cancel() }

        builder.setView(dialogView)

        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
