/*
 * Callback that starts InvoiceAddEtcInfoActivity from the activity held by the given
 * UiModelObserver, with no extras.
 */
package app.invoice.list

import android.content.Intent
import mvvm.base.BaseViewModel
import com.privevia.xzappissue.ui.invoice.InvoiceAddEtcInfoActivity
import com.privevia.xzappissue.ui.invoice.mananger.InvoiceModifyActivity

/**
 * InvoiceModifyActivity 中跳转到添加ETC信息页面的回调。
 */
class OpenAddEtcInfoLambda(
    private val owner: InvoiceModifyActivity.UiModelObserver,
    private val uiModel: BaseViewModel.UiState
) : () -> Unit {
    override fun invoke() {
        // The owner's activity serves as the Context, so the new screen opens in that activity's
        // task.
        owner.activity.startActivity(
            Intent(
                owner.activity,
                InvoiceAddEtcInfoActivity::class.java
            )
        )
    }
}
