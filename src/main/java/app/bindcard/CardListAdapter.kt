/*
 * Shows each CardListBean as a row with its card number, its plate with a colour name and a status
 * label, and wires three actions. Tapping the row launches QueryCardCoroutine for that plate.
 * Long-pressing asks for confirmation, and UnbindConfirmListener then runs the unbind. Tapping the
 * fee-order text opens the bill page through OrderClickListener. The context must be an
 * EtcListActivity, because both coroutine paths cast it to reach its viewModel and dispatchers.
 */
package app.bindcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.CardListBean
import com.privevia.xzappissue.ui.myetc.EtcListActivity
import kotlinx.coroutines.launch
import java.util.ArrayList

class CardListAdapter(
    val items: ArrayList<CardListBean>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as CardViewHolder
        // A new listener is built on every bind because it stores the bound position; a recycled
        // holder would otherwise open the order of the row it showed before.
        h.feeOrderText.setOnClickListener(OrderClickListener(this, position))
        val card = items[position]
        h.idNoText.text = card.cardNo
        // The plate number and colour name are joined by two spaces, so an unlisted colour code
        // such as 7 leaves only the plate followed by the spaces.
        h.plateText.text = "${card.vehiclePlateNo}  ${
            when (card.vehiclePlateColor) {
                0 -> "蓝色"
                1 -> "黄色"
                2 -> "黑色"
                3 -> "白色"
                4 -> "渐变绿色"
                5 -> "黄绿双拼色"
                6 -> "蓝白渐变色"
                11 -> "绿色"
                12 -> "红色"
                else -> {
                    ""
                }
            }
        }"

        // Status codes 0 to 3 and 99 have their own labels, and any other value falls back to the
        // unknown-status label.
        h.statusText.text = when (items[position].cardStatus) {
            0 -> "开卡申请"
            1 -> "正常"
            2 -> "临时挂失"
            3 -> "正式挂失"
            99 -> "禁用"
            else -> "未知状态"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_etc_list, parent, false)
        // The row click handlers are set once per holder rather than on every bind, and they read
        // the position from the holder at click time, so they follow whichever row the holder
        // currently shows.
        return CardViewHolder(view).apply {
            itemView.setOnClickListener(ItemClickListener(this) { position, _ ->
                val vehiclePlateNo = items[position].vehiclePlateNo
                val vehiclePlateColor = items[position].vehiclePlateColor
                val activity = context as EtcListActivity
                // The query runs inside the activity view model's scope on its default dispatcher,
                // so it is cancelled when that view model is cleared.
                activity.viewModel.viewModelScope.launch(context = activity.viewModel.dispatchers.defaultDispatcher) {
                    QueryCardCoroutine(
                        activity.viewModel,
                        vehiclePlateNo,
                        vehiclePlateColor
                    ).execute()
                }
            })
            itemView.setOnLongClickListener(ItemLongClickListener(this) { position, _ ->
                val vehiclePlateNo = items[position].vehiclePlateNo
                val vehiclePlateColor = items[position].vehiclePlateColor
                val builder = AlertDialog.Builder(context)
                builder.setTitle("温馨提示")
                builder.setMessage("是否解绑此卡")

                //设置确定按钮
                builder.setPositiveButton(
                    "确定",
                    UnbindConfirmListener(
                        this@CardListAdapter,
                        vehiclePlateNo,
                        vehiclePlateColor
                    )
                )

                //设置取消按钮
                builder.setNegativeButton("取消", NoopDialogListener.instance)

                //使用builder创建出对话框对象
                val dialog = builder.create()

                //显示对话框
                dialog.show()
            })
        }

    }

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val plateText: TextView = view.findViewById(R.id.tv_vehicle_plate)
        val statusText: TextView = view.findViewById(R.id.tv_status)
        val idNoText: TextView = view.findViewById(R.id.tv_id_no)
        val feeOrderText: TextView = view.findViewById(R.id.tv_show_fee_order)
    }

}
