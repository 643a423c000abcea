/*
 * Shows invoice titles in a RecyclerView, binding each row to the InvoiceListBean at its position.
 * onCreateViewHolder fits new rows with no-op handlers, and onBindViewHolder swaps in actions
 * built around that row's bean. A tap opens the modify screen, a long press starts deletion, and a
 * tap on the card count queries that title's cards. The delete and card actions cast the adapter's
 * context to the manager activity.
 */
package app.invoice.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean

class InvoiceListAdapter (val items:(ArrayList<InvoiceListBean>), val context: Context): RecyclerView.Adapter<InvoiceListAdapter.InvoiceListViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: InvoiceListViewHolder, position: Int) {
        val itemHolder = items[position]
        holder.title.text = itemHolder.name
        holder.taxNum.text = itemHolder.taxNum
        holder.bindCardNum.text = "关联ETC卡 ${itemHolder.bindCardNum} 张"
        holder.bindCardNum.setOnClickListener(TitleClickListener(this, itemHolder))

        // Title type 1 gets the personal name label and hides the tax code row; any other value
        // shows the unit name label and the tax code row.
        when(itemHolder.titleType){
            1 ->{
                holder.nameLabel.text = "姓名:"
                holder.taxCodeLayout.visibility = View.GONE
            }

            else ->{
                holder.nameLabel.text = "单位名称:"
                holder.taxCodeLayout.visibility  =  View.VISIBLE
            }
        }
        // Set again on every bind because recycled holders serve other rows, and these actions
        // capture the bean rather than the position.
        holder.itemView.setOnClickListener(HolderClickListener(holder, OpenModifyAction (this, itemHolder)))
        holder.itemView.setOnLongClickListener(HolderLongClickListener(holder, DeleteAction(this, itemHolder)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_invoice_manager_list,
            parent,
            false
        )

        val viewHolder = InvoiceListViewHolder(view)
        viewHolder.itemView.setOnClickListener(HolderClickListener(viewHolder, NoOpClickHandler))
        viewHolder.itemView.setOnLongClickListener(HolderLongClickListener(viewHolder, NoOpLongClickHandler))
        return viewHolder
    }

    class InvoiceListViewHolder(view: View): RecyclerView.ViewHolder(view){
        val title: TextView = view.findViewById(ViewIds.tvTitleName)
        val taxNum: TextView = view.findViewById(ViewIds.tvTaxNum)
        val bindCardNum: TextView = view.findViewById(ViewIds.tvBindCardNum)
        val taxCodeLayout: LinearLayout = view.findViewById(ViewIds.llTaxCode)
        val nameLabel: TextView = view.findViewById(ViewIds.tvNameLabel)
    }

}
