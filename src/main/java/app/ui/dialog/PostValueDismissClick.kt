/*
 * Publishes the adapter's selected card IDs to the LiveData, if one was given, then dismisses the
 * dialog.
 */
package app.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.invoice.cardlist.InvoiceCardAdapter

class PostValueDismissClick(
    private val liveData: MutableLiveData<HashSet<CharSequence>>?,
    private val model: InvoiceCardAdapter,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val ids = model.selectedCardIds
        // postValue delivers to observers later, on the main thread.
        liveData?.postValue(ids)
        dialog.dismiss()
    }


}
