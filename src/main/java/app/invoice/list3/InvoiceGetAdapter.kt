/*
 * Lists issued-invoice records in a RecyclerView, showing make time, buyer name and the two
 * amounts converted from fen to yuan. Holders are created from list_item_invoice_get with a
 * long-press listener whose action is empty. Each bind reads the item at its position from the
 * list passed in.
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
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceGetBean

class InvoiceGetAdapter(private val items: ArrayList<InvoiceGetBean>, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class InvoiceGetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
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
        // The cast holds since onCreateViewHolder only ever creates InvoiceGetViewHolder.
        holder as InvoiceGetViewHolder
        val item = items[position]
        with(holder) {
            // The apply-time view shows the bean's invoiceMakeTime.
            applyTime.text = item.invoiceMakeTime
            buyerName.text = item.buyerName
            // Amounts are in fen, shown in yuan with two decimals.
            sumAmount.text = "￥%.2f".format(item.totalAmount / 100f)
            sumTaxAmount.text = "￥%.2f".format(item.totalTaxAmount / 100f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InvoiceGetViewHolder(AppUtils.inflateView(parent, R.layout.list_item_invoice_get, parent, false)).also {
            it.itemView.setOnLongClickListener(InvoiceGetLongClickListener(it, InvoiceGetNoOpAction))
        }
    }

}
