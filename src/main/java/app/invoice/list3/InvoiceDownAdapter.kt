/*
 * Fills a RecyclerView with one expanded card per downloaded invoice item, showing invoice, buyer,
 * seller and issuer details. onCreateViewHolder inflates list_item_invoice_down and attaches a
 * long-press listener whose action does nothing. onBindViewHolder copies every text field from the
 * item at that index into the holder's cached views. The list is held by reference and read by
 * index, so its size drives getItemCount and its order drives row order.
 */
package app.invoice.list3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import app.util.AppUtils
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceDownBean

class InvoiceDownAdapter(private val items: ArrayList<InvoiceDownBean.Items>, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up each TextView and the collapsible layout once per inflated row, so binds avoid
     * repeated findViewById. If the layout lacks any of these ids, the null result fails the
     * non-null property and construction throws.
     */
    class InvoiceDownViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // 发票信息
        val invoiceId: TextView = view.findViewById(ViewIds.invoiceId)
        val invoiceMakeTime: TextView = view.findViewById(ViewIds.invoiceMakeTime)
        val invoiceCode: TextView = view.findViewById(ViewIds.invoiceCode)
        val invoiceNum: TextView = view.findViewById(ViewIds.invoiceNum)
        // 购方信息
        val buyerName: TextView = view.findViewById(ViewIds.buyerName)
        val buyerTaxpayerCode: TextView = view.findViewById(ViewIds.buyerTaxpayerCode)
        val buyerAddr: TextView = view.findViewById(ViewIds.buyerAddr)
        val buyerTel: TextView = view.findViewById(ViewIds.buyerTel)
        val buyerBank: TextView = view.findViewById(ViewIds.buyerBank)
        val buyerBankAccount: TextView = view.findViewById(ViewIds.buyerBankAccount)
        // 销方信息
        val sellerTaxpayerCode: TextView = view.findViewById(ViewIds.sellerTaxpayerCode)
        val sellerName: TextView = view.findViewById(ViewIds.sellerName)
        val sellerAddr: TextView = view.findViewById(ViewIds.sellerAddr)
        val sellerTel: TextView = view.findViewById(ViewIds.sellerTel)
        val sellerBank: TextView = view.findViewById(ViewIds.sellerBank)
        val sellerBankAccount: TextView = view.findViewById(ViewIds.sellerBankAccount)
        // 开票人信息
        val validateCode: TextView = view.findViewById(ViewIds.validateCode)
        val payee: TextView = view.findViewById(ViewIds.payee)
        val drawer: TextView = view.findViewById(ViewIds.drawer)
        // 折叠布局
        val itemLayout: LinearLayout = view.findViewById(ViewIds.ll_unit_item)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only this holder type, whatever the
        // viewType.
        holder as InvoiceDownViewHolder
        val item = items[position]
        // Every field is overwritten on each bind, so a recycled holder never shows text left from
        // its previous item.
        with(holder) {
            // 发票信息
            invoiceId.text = item.invoiceId
            invoiceMakeTime.text = item.invoiceMakeTime
            invoiceCode.text = item.invoiceCode
            invoiceNum.text = item.invoiceNum
            // 购方信息
            buyerName.text = item.buyerName
            buyerTaxpayerCode.text = item.buyerTaxpayerCode
            buyerAddr.text = item.buyerAddr
            buyerTel.text = item.buyerTel
            buyerBank.text = item.buyerBank
            buyerBankAccount.text = item.buyerBankAccount
            // 销方信息
            sellerTaxpayerCode.text = item.sellerTaxpayerCode
            sellerName.text = item.sellerName
            sellerAddr.text = item.sellerAddr
            sellerTel.text = item.sellerTel
            sellerBank.text = item.sellerBank
            sellerBankAccount.text = item.sellerBankAccount
            // 开票人信息
            validateCode.text = item.validateCode
            payee.text = item.payee
            drawer.text = item.drawer
            // 折叠框默认展开
            itemLayout.visibility = View.VISIBLE

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InvoiceDownViewHolder(AppUtils.inflateView(parent, R.layout.list_item_invoice_down, parent, false)).also {
            // Attached once per holder rather than per bind. With the no-op action, a long press
            // is consumed but changes nothing.
            it.itemView.setOnLongClickListener(InvoiceDownLongClickListener(it, InvoiceDownNoOpAction))
        }
    }

}
