/*
 * Shows a date picker seeded with today's date and, once a date is chosen, writes it as yyyy-MM-dd
 * into the activity's end-date text view. Unlike the start-date listener, choosing an end date
 * does not start a new order query.
 */
package app.eltera.order

import android.app.AlertDialog
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import app.core.ViewIds
import app.ui.dialog.ListenerDatePickerDialog
import com.privevia.xzappissue.ui.eltera.EtcOrderListActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EndDateClickListener(private val activity: EtcOrderListActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // 首先，我们获取一个 Calendar 实例，用于显示默认日期
        val calendar = Calendar.getInstance()

        // 选择日期后更新结束日期
        val onDateSetListener: ListenerDatePickerDialog.OnDateSetListener?
        onDateSetListener = object : ListenerDatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                // 更新日历上选择的日期
                calendar[Calendar.YEAR] = year
                // The picker's month is zero-based, as Calendar expects, so it is stored
                // unchanged, and SimpleDateFormat's MM prints month 0 as 01.
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val tvEndDate =
                    activity.findViewById<TextView>(ViewIds.tv_etc_order_date_end)
                tvEndDate.setText(df.format(calendar.getTime()))
            }
        }
        val dialog: AlertDialog = ListenerDatePickerDialog(
            activity, onDateSetListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
        dialog.create()
        // 显示日期选择对话框
        dialog.show()
    }
}
