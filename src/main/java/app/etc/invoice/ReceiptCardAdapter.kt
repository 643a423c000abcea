/*
 * Binds card beans to recycled rows showing plate, card id, card type and linked title, and routes
 * taps by the type of the hosting context. A row tap on a card without a title asks for
 * confirmation before calling selectAndOpen. With a title, it starts the next screen and passes
 * the bean as an extra. selectAndOpen is also reached from the relate control through
 * CardClickListener.
 */
package app.etc.invoice

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import common.util.ToastUtil
import app.util.AppUtils
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.ui.invoice.myreceipt.InvoiceMyReceiptEtcActivity
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryByApplyActivity
import com.privevia.xzappissue.ui.invoice.writereceipt.InvoiceWriteReceiptEtcActivity
import com.privevia.xzappissue.ui.invoice.writereceipt.ResumeInvoiceActivity

class ReceiptCardAdapter(val items: ArrayList<InvoiceCardListBean>,
                         val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only selectAndOpen changes this set, and after each call it holds just the id of the last
     * card chosen.
     */
    var selectedIds: HashSet<CharSequence> = hashSetOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardHolder = holder as ReceiptCardViewHolder
        val bean = items[position]

        // The text is the plate number, two spaces, then a colour label picked by plateColor.
        // Codes outside 0–6, 11 and 12 add an empty label, so plateColor 7 leaves only the plate
        // number and two trailing spaces.
        val plateText = StringBuilder().append(bean.plateNum).append("  ").append(
                when (bean.plateColor) {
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
        ).toString()
        cardHolder.plateView.text = plateText
        cardHolder.cardIdView.text = bean.cardId
        // Only types 1 and 2 have a label. Any other value leaves the view blank.
        val cardType = when (bean.cardType) {
            1 -> "记账卡"
            2 -> "储值卡"
            else -> ""
        }
        cardHolder.cardTypeView.text = cardType

        // Both branches set both visibilities because a recycled row keeps what the previous bean
        // left. A null or blank title shows the relate prompt instead of the company line.
        if(bean.titleName.isNullOrBlank()){
            cardHolder.companyView.visibility = View.GONE
            cardHolder.relateLayout.visibility = View.VISIBLE
        }else{
            val companyText = AppUtils.newBuilder("关联抬头：").append(bean.titleName).toString()
            cardHolder.companyView.text = companyText
            cardHolder.companyView.visibility = View.VISIBLE
            cardHolder.relateLayout.visibility = View.GONE
        }

        // Listeners are replaced on every bind so they capture this position's bean, not the bean
        // the recycled holder showed before.
        cardHolder.relateTitleView.setOnClickListener(CardClickListener(this,bean))

        // The lambda ignores the position and type it receives and uses the captured bean. Hosts
        // other than the two activity types ignore the tap.
        cardHolder.itemView.setOnClickListener(ItemClickListener(cardHolder) { _, _ ->
            when (context) {
                is InvoiceMyReceiptEtcActivity -> {
                    if(bean.titleName.isNullOrBlank()){
                        //提示关联
                        ToastUtil.showConfirm(context,"该卡片未关联抬头,请先关联抬头","确认",{ selectAndOpen(bean) }, null, null, 48)
                    }else{
                        val intent = Intent(context, QueryByApplyActivity::class.java)
                        intent.putExtra("INVOICE_ETC_lIST_ITEM_BEAN", bean)
                        context.startActivity(intent)
                    }
                }
                is InvoiceWriteReceiptEtcActivity -> {
                    if(bean.titleName.isNullOrBlank()){
                        //提示关联
                        ToastUtil.showConfirm(context,"该卡片未关联抬头,请先关联抬头","确认",{ selectAndOpen(bean) }, null, null, 48)
                    }else{
                        val intent = Intent(context, ResumeInvoiceActivity::class.java)
                        intent.putExtra("INVOICE_ETC_lIST_ITEM_BEAN", bean)
                        context.startActivity(intent)
                    }
                }
                else -> {}
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AppUtils.inflateView(parent, R.layout.list_item_receipt_etc, parent, false)
        val viewHolder = ReceiptCardViewHolder(view)
        // Set once per holder with an empty action, so a long press is consumed and does nothing.
        viewHolder.itemView.setOnLongClickListener(
                ItemLongClickListener(viewHolder) { _: Int, _: Int -> }
        )
        return viewHolder
    }

    //记录选中的卡片并通知所在页面
    fun selectAndOpen(bean: InvoiceCardListBean) {
        selectedIds.clear()
        selectedIds.add(bean.cardId)
        // Other context types get no callback, but the selection is still recorded.
        when (context) {
            is InvoiceMyReceiptEtcActivity -> {
                context.toInvoiceRelateTap()
            }
            is InvoiceWriteReceiptEtcActivity -> {
                context.toInvoiceRelateTap()
            }
        }
    }

    /**
     * Looks up the row's views once, when the holder is created, so that binding only sets text
     * and visibility.
     */
    class ReceiptCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardTypeView: TextView = itemView.findViewById(ViewIds.tv_cardType)
        val cardIdView: TextView = itemView.findViewById(ViewIds.tv_cardId)
        val plateView: TextView = itemView.findViewById(ViewIds.tv_vehicle_plate)
        val companyView: TextView = itemView.findViewById(ViewIds.tv_show_company)
        val relateLayout: LinearLayout = itemView.findViewById(ViewIds.ll_show_to_relate)
        val relateTitleView: TextView = itemView.findViewById(ViewIds.tvToRelateTitle)
    }
}
