/*
 * Opens InvoiceRelateActivity from the callbacks' activity and passes it the card number typed in
 * the etEtcCardNum field, as a one-element set.
 */
package app.invoice.ticket

import android.content.Intent
import androidx.appcompat.widget.AppCompatEditText
import app.core.ViewIds
import com.privevia.xzappissue.ui.invoice.InvoiceAddEtcInfoActivity
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity

class EtcRelateLambda(private val callbacks: InvoiceAddEtcInfoActivity.Callbacks) : () -> Unit {
    override fun invoke() {
        val intent = Intent(callbacks.activity, InvoiceRelateActivity::class.java)
        val set = HashSet<String>()
        set.add(callbacks.activity.findViewById<AppCompatEditText>(ViewIds.etEtcCardNum).text.toString())
        // A HashSet is Serializable, so this calls the Serializable overload of putExtra.
        intent.putExtra("TO_RELATE_ETC_HASHSET", set)
        callbacks.activity.startActivity(intent)
    }
}
