package app.invoice.cardlist

import android.content.DialogInterface
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity

class DeleteConfirmListener(val adapter: InvoiceAdapter,
                            val titleId: String
) : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The adapter's context is the relate screen; its ticket InvoiceViewModel deletes the title.
        val relateActivity = adapter.context as InvoiceRelateActivity
        relateActivity.viewModel.deleteInvoice(titleId)
    }
}
