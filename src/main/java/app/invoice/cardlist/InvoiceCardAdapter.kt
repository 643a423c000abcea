/*
 * Shows invoice cards in a RecyclerView and collects the selected card ids in selectedCardIds,
 * which CardSelectListener also updates on row clicks. onCreateViewHolder inflates a row and
 * caches its views in CardViewHolder. onBindViewHolder turns numeric plate colour, card type and
 * user type codes into labels, then sets the row's selection state and click handling.
 */
package app.invoice.cardlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import app.util.AppUtils
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean

class InvoiceCardAdapter(val dialog: AlertDialog,
                         private val items: ArrayList<InvoiceCardListBean>,
                          context: Context, private val titleId: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    //选中的cardId集合
   val selectedCardIds = HashSet<CharSequence>()

    /**
     * Returns the same dialog that was passed to the constructor.
     */
    val alertDialog: AlertDialog get() = dialog


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: CardViewHolder = holder as CardViewHolder
        val data = items[position]
        // For example, plateColor 1 gives plateNum, two spaces and the yellow label. Codes 7 to
        // 10, or any unlisted code, leave plateNum followed by two trailing spaces.
        viewHolder.plateView.text = (data.plateNum + "  " + when (data.plateColor) {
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
        })
        viewHolder.cardIdView.text = data.cardId
        // Codes other than 1 or 2 give an empty label here and for userType below.
        viewHolder.cardTypeView.text = when (data.cardType) {
            1 -> "记账卡"
            2 -> "储值卡"
            else -> ""
        }
        viewHolder.userTypeView.text = when (data.userType) {
            1 -> "个人用户"
            2 -> "单位用户"
            else -> ""
        }
        // A non-blank titleId recomputes selection on every bind. Matching rows become selected,
        // and other rows become unselected even if a click had selected them. A blank titleId
        // leaves the flag, the icons and the set as they are and only attaches the toggle
        // listener.
        if (!titleId.isBlank()) {
            if (titleId == data.titleId) {
                data.isSelected = true
                holder.agreeIcon.visibility = View.VISIBLE
                holder.notAgreeIcon.visibility = View.GONE
                selectedCardIds.add(data.cardId)
                // Rows matching titleId get no select listener; a reused holder drops the one it
                // had for another row.
                viewHolder.selectItemLayout.setOnClickListener(null)
                return
            } else {
                data.isSelected = false
                holder.agreeIcon.visibility = View.GONE
                holder.notAgreeIcon.visibility = View.VISIBLE
                selectedCardIds.remove(data.cardId)
            }
        }


        // Each bind creates a new listener tied to this row's bean and holder, which replaces the
        // previous one on a reused holder.
        viewHolder.selectItemLayout.setOnClickListener(CardSelectListener(this,data, viewHolder))


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //加载数据显示的布局
        val view = AppUtils.inflateView(
            parent,
            R.layout.list_item_query_relate_etc, parent,
            false
        )
        //显示信息
        val holder: CardViewHolder =
            CardViewHolder(
                view
            )

        // This is set once per holder rather than on each bind, with EmptyPositionAction passed as
        // the callback.
        holder.itemView.setOnClickListener(ItemClickListener(holder, EmptyPositionAction))

        return holder
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * view hierarchy again.
     */
    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardTypeView = view.findViewById<TextView>(ViewIds.tv_cardType)
        val cardIdView = view.findViewById<TextView>(ViewIds.tv_cardId)
        val plateView: TextView = view.findViewById(ViewIds.tv_vehicle_plate)
        val userTypeView: TextView = view.findViewById(ViewIds.tv_userType)
        val selectItemLayout = view.findViewById<LinearLayout>(ViewIds.ll_select_item)
        val notAgreeIcon = view.findViewById<ImageView>(ViewIds.iv_not_agree)
        val agreeIcon = view.findViewById<ImageView>(ViewIds.iv_agree)
    }
}
