/*
 * Lists ETC orders for a date range and shows how many there are. setupViews titles the screen,
 * attaches OrderListAdapter over the shared orders list and sets the date click listeners. It then
 * fills the start field with the first day of the current month and the end field with today, and
 * asks OrderViewModel for orders using both dates. observeData follows the view model state and
 * toggles the progress indicator. For the queryOrderList_T tag it clears orders, adds the new rows
 * through adapter.orders, refreshes the adapter and rewrites the total.
 */
package com.privevia.xzappissue.ui.eltera

import common.util.android.ext.functions.getViewModel
import android.os.Build
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.eltera.QueryOrderListBean
import app.base.BaseVmActivity
import app.eltera.order.EndDateClickListener
import app.eltera.order.OrderListAdapter
import app.eltera.order.OrderViewModel
import app.eltera.order.StartDateClickListener
import ui.binding.ActivityEtcOrderListBinding
import mvvm.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EtcOrderListActivity :
    BaseVmActivity<OrderViewModel>() {

    /**
     * The adapter is given this list when it is built, and observeData clears it before each new
     * result arrives.
     */
    val orders = ArrayList<QueryOrderListBean>()
    var adapter = OrderListAdapter(this, orders)

    override fun createViewModel(): BaseViewModel = getViewModel(this, OrderViewModel::class, null, null)

    override fun setupViews() {
        (getBinding() as ActivityEtcOrderListBinding).apply {
            getViewModel() as OrderViewModel
        }.also { binding ->
            binding.apply {
                findViewById<TextView>(R.id.titleText).text = "ETC订单"

                val layoutManager = LinearLayoutManager(this@EtcOrderListActivity)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                findViewById<RecyclerView>(R.id.rv_etc_order_list).layoutManager = layoutManager
                findViewById<RecyclerView>(R.id.rv_etc_order_list).adapter = adapter
                findViewById<TextView>(R.id.tv_etc_order_date_start).setOnClickListener(
                    StartDateClickListener(
                        this@EtcOrderListActivity
                    )
                )
                findViewById<TextView>(R.id.tv_etc_order_date_end).setOnClickListener(
                    EndDateClickListener(
                        this@EtcOrderListActivity
                    )
                )

                // The end field holds today as yyyy-MM-dd. From API 24 it is formatted with
                // SimpleDateFormat, and below that it is built from Calendar fields zero-padded to
                // two digits.
                findViewById<TextView>(R.id.tv_etc_order_date_end).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SimpleDateFormat("yyyy-MM-dd").format(Date())
                } else {
                    val cal = Calendar.getInstance()
                    // Calendar.MONTH is zero-based
                    String.format(Locale.CHINA, "%d-%02d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
                }

                // The calendar is set to day 1 of the current month, so on the 17th the field
                // shows the first of that month in yyyy-MM-dd.
                findViewById<TextView>(R.id.tv_etc_order_date_start).text = "${run {
                    val cal = Calendar.getInstance()
                    cal.time = Date()
                    cal.set(Calendar.DAY_OF_MONTH, 1)
                    SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.time)
                }}"

                // The query reads both fields back and removes the dashes, so a displayed
                // yyyy-MM-dd value is sent as eight digits, yyyyMMdd.
                getViewModel().queryOrderList(
                    findViewById<TextView>(R.id.tv_etc_order_date_start).text.toString().replace("-", ""),
                    findViewById<TextView>(R.id.tv_etc_order_date_end).text.toString().replace("-", ""))
            }
        }
    }

    override fun observeData() {
        getViewModel().state.observe(this, Observer {uiState ->
            if (uiState.isLoading) {
                showProgress()
            } else {
                hideProgress()
            }

            // Only results tagged queryOrderList_T refresh the list, and every other state only
            // toggles the progress indicator.
            if (uiState.tag == "queryOrderList_T") {
                orders.clear()
                val list = uiState.data as ArrayList<QueryOrderListBean>
                adapter.orders?.addAll(list)
                adapter.notifyDataSetChanged()
                // The total reads itemCount after the refresh, so it matches the rows now shown.
                findViewById<TextView>(R.id.tv_etc_order_total).text = "共有${adapter.itemCount}张ETC卡"
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_etc_order_list

    override fun onPostInit() {}
}
