/*
 * Like PostValueDismissClick, but runs the callback between posting the selected card IDs and
 * dismissing the dialog.
 */
package app.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.invoice.cardlist.InvoiceCardAdapter

class PostValueInvokeDismissClick(
    private val liveData: MutableLiveData<HashSet<CharSequence>>?,
    private val model: InvoiceCardAdapter,
    private val callback: () -> Unit,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val cardIds = model.selectedCardIds
        liveData?.postValue(cardIds)
        // Runs while the dialog still shows and before observers receive the posted IDs.
        callback.invoke()
        dialog.dismiss()
    }


}
