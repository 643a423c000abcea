/*
 * Shows one row per invoice application with time, buyer, yuan amounts, invoice count, a yes/no
 * hasRed label and a status icon. Each bind installs a tap handler closed over that row's item.
 * For a completed application, the handler stores applyId on the hosting QueryByApplyActivity and
 * asks its view model to fetch invoices for the current card; any other status shows a toast.
 * RouteQueryAdapter later reads that stored applyId.
 */
package app.invoice.list3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import app.util.AppUtils
import common.util.ToastUtil
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.QueryByApplyBean
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryByApplyActivity

class QueryByApplyAdapter(private val items: ArrayList<QueryByApplyBean>, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ApplyQueryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val applyTime: TextView = view.findViewById(ViewIds.tvApplyTime)
        val buyerName: TextView = view.findViewById(ViewIds.tvBuyerName)
        val sumAmount: TextView = view.findViewById(ViewIds.tvSumAmount)
        val sumTaxAmount: TextView = view.findViewById(ViewIds.tvSumTaxAmount)
        val sumInvoice: TextView = view.findViewById(ViewIds.tvSumInvoice)
        val statusIcon: ImageView = view.findViewById(ViewIds.ivStatus)
        val hasRed: TextView = view.findViewById(ViewIds.tvHasRed)
        val modifyInvoice: TextView = view.findViewById(ViewIds.tvModifyInvoice)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ApplyQueryViewHolder
        val item = items[position]
        with(holder) {
            applyTime.text = item.applyTime
            buyerName.text = item.buyerName
            // Amounts are divided by 100f, so a sumAmount of 2500 shows as ￥25.00.
            sumAmount.text = "￥%.2f".format(item.sumAmount / 100f)
            sumTaxAmount.text = "￥%.2f".format(item.sumTaxAmount / 100f)
            sumInvoice.text = item.sumInvoice.toString() + " 张消费发票"
            hasRed.text = if (item.hasRed) "是" else "否"
            item.status.let {
                // Statuses 1 to 4 each pick a drawable. Any other value yields null, and the icon
                // is left as it is.
                val resid = when (it) {
                    1 -> R.drawable.img_invoicing
                    2 -> R.drawable.img_completion
                    3 -> R.drawable.img_progress
                    4 -> R.drawable.img_ticketfailure
                    else -> null
                }
                resid?.let { statusIcon.setImageResource(resid) }
            }
            // Built on every bind and replaces the previous listener. The tap therefore uses the
            // item captured here and ignores the position and item type passed in.
            val onItemClickListener: (Int, Int) -> Unit = { _, _ ->
                val status = item.status
                if (status == 2) {// 若开具完成
                    val applyId = item.applyId
                    // 重新发起查票申请
                    (context as QueryByApplyActivity).applyId = applyId
                    context.getCardBean()?.let {
                        context.viewModel.fetchInvoice(applyId, it.cardId)
                    }
                } else {
                    ToastUtil.show(context, "开票未完成，暂无详情信息！")
                }
            }
            itemView.setOnClickListener(ApplyQueryClickListener(holder, onItemClickListener))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ApplyQueryViewHolder(AppUtils.inflateView(parent, R.layout.list_item_apply_query, parent, false)).also {
            it.itemView.setOnLongClickListener(ApplyQueryLongClickListener(it, ApplyQueryNoOpAction))
        }
    }

}
