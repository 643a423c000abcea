/*
 * Binds a list of InvoiceListBean to invoice title cards in a RecyclerView. onCreateViewHolder
 * inflates each card and gives it placeholder tap and long-press listeners. onBindViewHolder fills
 * the text and picks the label and tax-code row by titleType. It then replaces both listeners with
 * ones that carry this adapter and the bound bean, so a tap opens the relate dialog and a long
 * press opens the delete dialog.
 */
package app.invoice.cardlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import app.util.inflateView
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean

class InvoiceAdapter(val items: ArrayList<InvoiceListBean>,
                     val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as ItemViewHolder
        val bean = items[position]

        item.titleName.text = bean.name
        item.taxNum.text = bean.taxNum
        // A titleType of 1 shows the name label and hides the tax-code row; any other value, e.g.
        // 2, shows the unit-name label and the row.
        if (bean.titleType == 1){
            item.nameLabel.text = "姓名"
            item.taxCodeLayout.visibility = View.GONE
        }else{
            item.nameLabel.text = "单位名称"
            item.taxCodeLayout.visibility = View.VISIBLE
        }

        // Listeners are rebuilt on every bind because a recycled holder gets a different bean.
        item.itemView.setOnClickListener(ItemClickListener(item, RelateDialogAction(this,bean)))
        item.itemView.setOnLongClickListener(ItemLongClickListener(item, DeleteDialogAction(this,bean)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateView(parent, R.layout.list_item_invoice_relate_list, parent, false)
        return ItemViewHolder(view).apply{
            this.itemView.setOnClickListener(ItemClickListener(this, NoOpClickAction))
            this.itemView.setOnLongClickListener(ItemLongClickListener(this, NoOpLongClickAction))
        }
    }

    override fun getItemCount() = items.size

    class ItemViewHolder(item: View): RecyclerView.ViewHolder(item){
        val titleName : TextView = itemView.findViewById(ViewIds.tvTitleName)
        val taxNum : TextView = itemView.findViewById(ViewIds.tvTaxNum)
        val nameLabel : TextView = itemView.findViewById(ViewIds.tvNameLabel)
        val taxCodeLayout : LinearLayout = itemView.findViewById(ViewIds.llTaxCode)
    }
}
