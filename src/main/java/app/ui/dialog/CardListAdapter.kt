/*
 * Lists cards in a RecyclerView inside a dialog, showing each card's plate number with a colour
 * label and its card number. Tapping a row records its card number and asks for confirmation. Only
 * on confirm is the number pushed into the shared invoiceCardNo field and the dialog dismissed.
 * Long presses are consumed by a no-op action.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import common.util.ToastUtil
import app.core.ViewIds
import app.util.AppUtils
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.CardListBean

class CardListAdapter(
    private val cards: ArrayList<CardListBean>,
    private val context: Context,
    private val invoiceCardNo: ObservableField<String>,
    private val dialog: AlertDialog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the last tapped card number, with a null card number stored as an empty string. It
     * is set before confirmation, so it can hold a card the user then declined.
     */
    var selectedCardNo = ""

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder below.
        val cardHolder = holder as CardViewHolder
        val cardBean = cards[position]
        // The row text is the plate number, two spaces, then a label for the colour code. Codes
        // outside the listed ones give an empty label.
        cardHolder.tvVehiclePlate.text = "${cardBean.vehiclePlateNo}  ${
            when (cardBean.vehiclePlateColor) {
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
        }"
        cardHolder.tvCardId.text = cardBean.cardNo
        cardHolder.itemView.setOnClickListener(
            ItemClickListener(cardHolder) { _, _ ->
                selectedCardNo = cardBean.cardNo ?: ""
                ToastUtil.showConfirmDialog(
                    context,
                    "是否选择该ETC卡号",
                    "确认",
                    {
                        invoiceCardNo.set(selectedCardNo)
                        dialog.dismiss()
                    }
                )
            }
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder = CardViewHolder(
            AppUtils.inflateView(parent, R.layout.list_item_invoice_bottom_add, parent, false)
        )
        // This listener is attached once per holder. It returns true and runs NoOpPairAction, so a
        // long press does nothing and does not also trigger the click.
        viewHolder.itemView.setOnLongClickListener(ItemLongClickListener(viewHolder, NoOpPairAction.instance))
        return viewHolder
    }

    private class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCardId: TextView = itemView.findViewById(ViewIds.tv_cardId)
        val tvVehiclePlate: TextView = itemView.findViewById(ViewIds.tv_vehicle_plate)
    }
}
