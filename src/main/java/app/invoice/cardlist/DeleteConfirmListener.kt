package app.invoice.cardlist

import android.content.DialogInterface
import app.invoice.list.InvoiceViewModel
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceManagerActivity

class DeleteConfirmListener(val adapter: InvoiceAdapter,
                            val titleId: String
) : DialogInterface.OnClickListener{

    override fun onClick(p0: DialogInterface?, p1: Int) {
        // Requires the adapter context to be InvoiceManagerActivity. Its view model is the list
        // InvoiceViewModel, not the ticket one.
        val managerActivity = adapter.context as InvoiceManagerActivity
        (managerActivity.viewModel as InvoiceViewModel).deleteInvoice(titleId)
    }
}
