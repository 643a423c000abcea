/*
 * Shows a date picker seeded with today's date. Once a date is chosen, it writes that date as
 * yyyy-MM-dd into the start-date view, clears the activity's order list, and asks the activity's
 * OrderViewModel to query orders for the range shown in the start and end views.
 */
package app.eltera.order

import org.koin.androidx.viewmodel.ext.android.getViewModel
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

class StartDateClickListener(private val activity: EtcOrderListActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // 首先，我们获取一个 Calendar 实例，用于显示默认日期
        val calendar = Calendar.getInstance()

        // 选择日期后更新开始日期并重新查询订单
        val onDateSetListener: ListenerDatePickerDialog.OnDateSetListener?
        onDateSetListener = object : ListenerDatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                // 更新日历上选择的日期
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                var tvStartDate =
                    activity.findViewById<TextView>(ViewIds.tv_etc_order_date_start)
                tvStartDate.setText(df.format(calendar.getTime()))
                activity.orders.clear()
                // Koin's getViewModel resolves the OrderViewModel held in the activity's
                // ViewModelStore.
                val viewModel = activity.getViewModel<OrderViewModel>()
                tvStartDate =
                    activity.findViewById<TextView>(ViewIds.tv_etc_order_date_start)

                var tvEndDate = activity.findViewById<TextView>(ViewIds.tv_etc_order_date_end)

                // Both dates are read back from the views with their dashes removed, so yyyy-MM-dd
                // becomes an eight-digit yyyyMMdd string. The end date is whatever text the end
                // view holds at this moment.
                val startDate = tvStartDate.getText().toString().replace("-", "")
                val endDate = tvEndDate.getText().toString().replace("-", "")

                viewModel.queryOrderList(startDate, endDate)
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
