/*
 * Toggles one card's selection when its row is clicked. It keeps the bean's isSelected flag, the
 * row's two icons and the adapter's selectedCardIds in step. Selecting adds bean.cardId to the set
 * and deselecting removes it, so the set follows the beans' flags.
 */
package app.invoice.cardlist

import android.view.View
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean

 class CardSelectListener(private val adapter: InvoiceCardAdapter,
                          private val bean: InvoiceCardListBean,
                          private val holder:InvoiceCardAdapter.CardViewHolder
 ): View.OnClickListener{
    override fun onClick(v: View?) {
        bean.isSelected = !bean.isSelected
        if(bean.isSelected){
            holder.agreeIcon.visibility = View.VISIBLE
            holder.notAgreeIcon.visibility = View.GONE
            adapter.selectedCardIds.add(bean.cardId)
        }else{
            holder.agreeIcon.visibility = View.GONE
            holder.notAgreeIcon.visibility = View.VISIBLE
            adapter.selectedCardIds.remove(bean.cardId)
        }
    }
}
