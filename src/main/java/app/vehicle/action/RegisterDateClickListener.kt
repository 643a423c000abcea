/*
 * Opens a date picker that starts on today's date. When the user confirms a date, the picker
 * writes it as yyyy-MM-dd text into the activity's register-date TextView, looked up by
 * ViewIds.registerDateTv. A new Calendar and dialog are created per click.
 */
package app.vehicle.action

import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import app.core.ViewIds
import app.ui.dialog.ListenerDatePickerDialog
import com.privevia.xzappissue.ui.torvirex.vehicle.WriteVehicleInfoActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RegisterDateClickListener(private val activity: WriteVehicleInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // This Calendar seeds the dialog with the current date, and the onDateSet callback later
        // reuses it to hold the picked date.
        val myCalendar = Calendar.getInstance()
        val dateSetListener = object : ListenerDatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                myCalendar.set(Calendar.YEAR, year)
                // The month is stored unchanged because both the seed and Calendar.MONTH count
                // from zero (January is 0).
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                // The cast assumes the cached view for registerDateTv is a TextView; anything else
                // throws ClassCastException.
                val registerDate = activity.findCachedViewById(ViewIds.registerDateTv) as TextView
                registerDate.text = dateFormat.format(myCalendar.time)
            }
        }
        val datePickerDialog = ListenerDatePickerDialog(
            activity,
            dateSetListener,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.create()
        datePickerDialog.show()
    }
}
