/*
 * On confirmation, casts the adapter's context to InvoiceManagerActivity and deletes the title id
 * through its view model.
 */
package app.invoice.list

import com.privevia.xzappissue.ui.invoice.mananger.InvoiceManagerActivity

class DeleteConfirmAction(private val deleteAction: (DeleteAction)) : () -> Unit {

    override fun invoke() {
        (deleteAction.adapter.context as InvoiceManagerActivity).viewModel.deleteInvoice(deleteAction.bean.titleId)
    }
}
