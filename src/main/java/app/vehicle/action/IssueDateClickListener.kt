/*
 * Opens a date picker that starts on today's date. When the user confirms a date, the picker
 * writes it as zero-padded year-month-day text into the activity's issue-date TextView, found
 * through findCachedViewById. Each click builds a fresh Calendar and dialog, so nothing carries
 * over between clicks.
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

class IssueDateClickListener(private val activity: WriteVehicleInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // This one Calendar supplies the dialog's starting year, month and day. It is then
        // overwritten by the confirmed date before formatting.
        val myCalendar = Calendar.getInstance()
        val dateSetListener = object : ListenerDatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                myCalendar.set(Calendar.YEAR, year)
                // The month goes straight into Calendar.MONTH with no offset. This matches the
                // dialog being seeded from Calendar.MONTH, which is zero-based (January is 0).
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                // The fixed pattern plus Locale.CHINA keep the text in yyyy-MM-dd form rather than
                // the device locale.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val issueDate = activity.findCachedViewById(ViewIds.issueDate) as TextView
                issueDate.text = dateFormat.format(myCalendar.time)
            }
        }
        val datePickerDialog = ListenerDatePickerDialog(
            activity, dateSetListener, myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.create()
        datePickerDialog.show()
    }
}
