package app.invoice.list

import android.content.Intent
import mvvm.base.BaseViewModel
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceManagerActivity
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceModifyActivity

/**
 * InvoiceModifyActivity 中跳转到发票管理页面的回调。
 */
class OpenInvoiceManagerAltLambda(
    private val owner: InvoiceModifyActivity.UiModelObserver,
    private val uiModel: BaseViewModel.UiState
) : () -> Unit {
    /**
     * Opens InvoiceManagerActivity from the observer's activity. No extras are passed and uiModel
     * is not read.
     */
    override fun invoke() {
        owner.activity.startActivity(
            Intent(
                owner.activity,
                InvoiceManagerActivity::class.java
            )
        )
    }
}
