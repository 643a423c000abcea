// Accessors that the kotlinx.android.synthetic plugin generated for activity_month_bill_query.xml (the plugin is gone
// from Kotlin 2)
package kotlinx.android.synthetic.main.activity_month_bill_query

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.github.mikephil.charting.charts.PieChart
import com.privevia.linechart.LineChartView
import com.privevia.xzappissue.R

/**
 * Like every accessor in this file, this searches the view tree on each read and throws through !!
 * if the id is missing. Keep a view in a local when it is read often, e.g. while filling several
 * fields.
 */
val Activity.tv_card_no: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tv_card_no)!!
val Activity.tv_vehicle_plate_color: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tv_vehicle_plate_color)!!
val Activity.tv_obu_no: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tv_obu_no)!!
val Activity.tv_select_year: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tv_select_year)!!
val Activity.tv_all_money: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tv_all_money)!!
val Activity.tv_all_number: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tv_all_number)!!
/**
 * Declared as the project's own LineChartView. The view in the layout must be that class, or the
 * cast at the use site throws ClassCastException.
 */
val Activity.line_chart: LineChartView get() = findViewById<LineChartView>(R.id.line_chart)!!
/**
 * PieChart comes from the MPAndroidChart library and follows the same lookup and null rules as the
 * text views.
 */
val Activity.pc_chat: PieChart get() = findViewById<PieChart>(R.id.pc_chat)!!
val Activity.tv_no_data_hint: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tv_no_data_hint)!!
/**
 * Declared as LinearLayout, so only LinearLayout members are reachable without a further cast. The
 * same rule holds for ll_info_two.
 */
val Activity.ll_info_one: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_info_one)!!
val Activity.extend_money: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.extend_money)!!
val Activity.extend_money_number: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.extend_money_number)!!
val Activity.ll_info_two: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_info_two)!!
val Activity.pass_money: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.pass_money)!!
val Activity.pass_money_number: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.pass_money_number)!!
