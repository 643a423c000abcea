/*
 * Lists route entries and starts an invoice fetch when one is tapped. Binding only fills the
 * invoice-count text and logs the item. The tap handler is attached once per holder in
 * onCreateViewHolder. It stores the tapped row's tradeId on QueryByApplyActivity, then runs
 * InvoiceFetchFlow on the view model's IO dispatcher with the activity's current applyId, which
 * QueryByApplyAdapter sets.
 */
package app.invoice.list3

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.invoice.query.InvoiceFetchFlow
import app.core.ViewIds
import app.util.AppUtils
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.QueryByRouteBean
import com.privevia.xzappissue.ui.invoice.myreceipt.QueryByApplyActivity
import kotlinx.coroutines.launch

class RouteQueryAdapter(private val items: ArrayList<QueryByRouteBean>, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class RouteQueryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val applyTime: TextView = view.findViewById(ViewIds.tvApplyTime)
        val buyerName: TextView = view.findViewById(ViewIds.tvBuyerName)
        val sumAmount: TextView = view.findViewById(ViewIds.tvSumAmount)
        val sumTaxAmount: TextView = view.findViewById(ViewIds.tvSumTaxAmount)
        val sumInvoice: TextView = view.findViewById(ViewIds.tvSumInvoice)
        val statusIcon: ImageView = view.findViewById(ViewIds.ivStatus)
        val hasRed: TextView = view.findViewById(ViewIds.tvHasRed)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RouteQueryViewHolder
        val item = items[position]
        // Logs every bound item at warning level, once per bind, including rebinds while
        // scrolling.
        Log.w("RouteQueryAdapter", item.toString())
        with(holder) {
            sumInvoice.text = item.sumInvoice.toString() + " 张消费发票"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RouteQueryViewHolder(AppUtils.inflateView(parent, R.layout.list_item_route_query, parent, false)).also {
            // The position arrives at tap time and indexes items directly, so the tradeId comes
            // from the row as it stands then.
            it.itemView.setOnClickListener(ViewHolderClickListener(it) { position, _ ->
                // 查看该行程的发票: the activity opens them on INVOICE_GET_SUCCESS
                val activity = context as QueryByApplyActivity
                activity.tradeId = items[position].tradeId
                // Launched in viewModelScope, so the fetch is cancelled if the view model is
                // cleared. The flow's arguments are read when the coroutine body runs on the IO
                // dispatcher, so it sees the tradeId set just above.
                activity.viewModel.viewModelScope.launch(activity.viewModel.dispatchers.io) {
                    InvoiceFetchFlow(activity.viewModel, activity.applyId, activity.tradeId, activity.getCardBean()?.cardId).execute()
                }
            })
            it.itemView.setOnLongClickListener(ViewHolderLongClickListener(it, IgnoreIntPairFunction))
        }
    }

}
