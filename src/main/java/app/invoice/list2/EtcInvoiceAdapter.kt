/*
 * RecyclerView adapter that renders ETC card records from mData. It turns the numeric plate
 * colour, card status, card type and user type codes into Chinese labels, and shows whether each
 * card is selected and whether it already has an invoice title. Each bind attaches a click
 * listener that opens InvoiceEtcDetailActivity for the tapped row. It also attaches a
 * CardSelectListener to the select area, which receives this adapter, the bean and the holder.
 * Selected card ids are kept in mSelectCardIds.
 */
package app.invoice.list2

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.ui.invoice.myetc.InvoiceEtcDetailActivity

class EtcInvoiceAdapter(val mData: ArrayList<InvoiceCardListBean>, val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Because this is a set, an id added twice is kept once. selectedIds returns this same
     * instance, not a copy, so changes made through either name are shared.
     */
    var mSelectCardIds: HashSet<CharSequence> = HashSet()
    val selectedIds: HashSet<CharSequence> get() = mSelectCardIds

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AppUtils.inflateView(parent, R.layout.list_item_invoice_etc_list, parent, false)
        val holder = ViewHolder(view)
        //注册长按事件
        holder.itemView.setOnLongClickListener(HolderLongClickListener(holder) { _, _ ->
        })
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardHolder = holder as ViewHolder
        val bean = mData[position]
        cardHolder.tv_plate.text =
            bean.plateNum + "  " + when (bean.plateColor) {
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
        cardHolder.tv_card_id!!.text = bean.cardId
        cardHolder.tv_cardStatus!!.text =
            when (bean.status) {
                1 -> "正常"
                2 -> "有卡挂起"
                3 -> "无卡挂起"
                4 -> "有卡注销"
                5 -> "无卡注销"
                6 -> "卡挂失"
                else -> ""
            }
        cardHolder.tv_cardType!!.text =
            when (bean.cardType) {
                1 -> "记账卡"
                2 -> "储值卡"
                else -> ""
            }
        cardHolder.tv_userType.text =
            when (bean.userType) {
                1 -> "个人用户"
                2 -> "单位用户"
                else -> ""
            }
        // Both icons are set in each branch because rows are recycled; leaving one untouched would
        // show the selection state of a previously bound card.
        if (bean.isSelected) {
            cardHolder.iv_select_icon!!.visibility = View.VISIBLE
            cardHolder.iv_notSelect_icon!!.visibility = View.GONE
        } else {
            cardHolder.iv_select_icon!!.visibility = View.GONE
            cardHolder.iv_notSelect_icon!!.visibility = View.VISIBLE
        }
        // A null or whitespace-only title counts as unlinked, which shows the prompt text and the
        // two-icon selector layout. Otherwise the row shows 关联发票： plus the title and hides the
        // selector layout.
        if (bean.titleName == null || bean.titleName!!.isBlank()) {
            cardHolder.tv_titleName!!.text = "关联发票抬头 "
            cardHolder.ll_two_select_layout!!.visibility = View.VISIBLE
        } else {
            cardHolder.tv_titleName!!.text = AppUtils.newBuilder("关联发票：").append(bean.titleName).toString()
            cardHolder.ll_two_select_layout!!.visibility = View.GONE
        }

        //注册点击事件
        cardHolder.itemView.setOnClickListener(HolderClickListener(cardHolder) { itemPosition, _ ->
            val intent = Intent(mContext, InvoiceEtcDetailActivity::class.java)
            // The bean comes from mData using the index the listener supplies when clicked, not
            // the bind-time position. The bean type must match a Parcelable or Serializable
            // putExtra overload.
            intent.putExtra("INVOICE_ETC_lIST_ITEM_BEAN", mData[itemPosition])
            mContext.startActivity(intent)
        })
        // This listener captures the bean bound right now. Each rebind replaces it, so it stays
        // matched to the row's current data.
        cardHolder.ll_select_relate!!.setOnClickListener(CardSelectListener(this, bean, cardHolder))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Looks up each row view once per holder so binding does no repeated findViewById. tv_userType
     * and tv_plate are cast as non-null, so a layout missing those ids makes holder creation
     * throw.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_userType: TextView
        val tv_cardStatus: TextView?
        val tv_cardType: TextView?
        val tv_card_id: TextView?
        val tv_plate: TextView
        val tv_titleName: TextView?
        val ll_select_relate: LinearLayout?
        val iv_select_icon: ImageView?
        val iv_notSelect_icon: ImageView?
        val ll_two_select_layout: LinearLayout?

        init {
            tv_userType = itemView.findViewById<View>(R.id.tv_userType) as TextView
            tv_cardStatus = itemView.findViewById<View>(R.id.tv_card_status) as TextView?
            tv_cardType = itemView.findViewById<View>(R.id.tv_cardType) as TextView?
            tv_card_id = itemView.findViewById<View>(R.id.tv_cardId) as TextView?
            tv_plate = itemView.findViewById<View>(R.id.tv_vehicle_plate) as TextView
            tv_titleName = itemView.findViewById<View>(R.id.tv_titleName) as TextView?
            ll_select_relate = itemView.findViewById<View>(R.id.ll_select_relate) as LinearLayout?
            iv_select_icon = itemView.findViewById<View>(R.id.iv_select_relate) as ImageView?
            iv_notSelect_icon = itemView.findViewById<View>(R.id.iv_not_select_relate) as ImageView?
            ll_two_select_layout = itemView.findViewById<View>(R.id.ll_two_select_iv) as LinearLayout?
        }
    }
}
