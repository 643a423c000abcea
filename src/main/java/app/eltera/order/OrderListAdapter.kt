/*
 * Binds a list of order beans to RecyclerView rows, showing each order's plate number, a
 * plate-colour label and background, a status label and the order time. The adapter keeps the list
 * object it was given as orders, and every count and bind reads from that same object. Each row's
 * click listener is the shared no-op listener.
 */
package app.eltera.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.eltera.QueryOrderListBean
import app.util2.FormValidator

class OrderListAdapter(
    mContext: Context,
    list: ArrayList<QueryOrderListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val orders: ArrayList<QueryOrderListBean> = list

    /**
     * Inflates list_item_etc_order with attachToRoot false, since RecyclerView attaches the row
     * itself. No other view type is declared, so every holder is an OrderViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = FormValidator.appContext
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.list_item_etc_order, parent, false)
        return OrderViewHolder(itemView)
    }

    override fun getItemCount() = orders.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns OrderViewHolder.
        val viewHolder = holder as OrderViewHolder
        val item = orders[position]
        viewHolder.vehiclePlate.text = item.plateNumber
        // Codes 0 to 6, 11 and 12 get a colour name. Any other code, such as 7, shows an empty
        // label.
        viewHolder.plateColor.text = when (item.plateColor) {
            0 -> "蓝色"
            1 -> "黄色"
            2 -> "黑色"
            3 -> "白色"
            4 -> "渐变绿色"
            5 -> "黄绿双拼色"
            6 -> "蓝白渐变色"
            11 -> "绿色"
            12 -> "红色"
            else -> ""
        }
        // Status codes 0 to 4 map to labels, and any other value leaves the status text empty.
        viewHolder.status.text = when (item.applyStatus) {
            0 -> "保存信息尚未完善订单"
            1 -> "提交"
            2 -> "确认收货"
            3 -> "保存订单信息"
            4 -> "取消订单"
            else -> ""
        }
        viewHolder.time.text = item.orderTime
        // 白色车牌使用深色文字
        if (orders[position].plateColor == 3) {
            viewHolder.plateColor.setTextColor(
                ContextCompat.getColor(viewHolder.itemView.context, R.color.color_4a4a4a)
            )
            // In this branch the code is always 3, which this when has no case for, so it falls to
            // else and gives the white background.
            viewHolder.plateColor.setBackgroundResource(when (orders[position].plateColor) {
                0 -> R.drawable.color_blue_full
                1 -> R.drawable.color_yellow_full
                2 -> R.drawable.color_black_full
                4 -> R.drawable.color_green_grad
                5 -> R.drawable.color_yellow_green_grad
                6 -> R.drawable.color_blue_white_grad
                11 -> R.drawable.color_green_full
                12 -> R.drawable.color_red_full
                else -> R.drawable.color_white_full
            })
        } else {
            // Every code other than 3 gets white text, and unknown codes also get the white
            // background from else.
            viewHolder.plateColor.setTextColor(
                ContextCompat.getColor(viewHolder.itemView.context, R.color.white)
            )
            viewHolder.plateColor.setBackgroundResource(when (orders[position].plateColor) {
                0 -> R.drawable.color_blue_full
                1 -> R.drawable.color_yellow_full
                2 -> R.drawable.color_black_full
                3 -> R.drawable.color_white_full
                4 -> R.drawable.color_green_grad
                5 -> R.drawable.color_yellow_green_grad
                6 -> R.drawable.color_blue_white_grad
                11 -> R.drawable.color_green_full
                12 -> R.drawable.color_red_full
                else -> R.drawable.color_white_full
            })
        }
        viewHolder.itemView.setOnClickListener(NoOpClickListener)
    }

    /**
     * Finds the four text views once, when the holder is created, so binding does no view lookups.
     */
    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vehiclePlate: TextView = itemView.findViewById(ViewIds.tv_order_vehicle_plate)
        val plateColor: TextView = itemView.findViewById(ViewIds.tv_order_vehicle_plate_color)
        val status: TextView = itemView.findViewById(ViewIds.tv_order_status)
        val time: TextView = itemView.findViewById(ViewIds.tv_order_time)
    }
}
