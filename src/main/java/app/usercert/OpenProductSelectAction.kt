/*
 * Function object given to a dialog as its callback. Invoking it asks the handler's activity to
 * open the product selection screen, reading no state of its own.
 */
package app.usercert

import com.privevia.xzappissue.ui.torvirex.user.UserCheckActivity.UiEventHandler
import mvvm.base.BaseViewModel

/** 跳转到选产品页面 */
class OpenProductSelectAction (
    private val handler: UiEventHandler,
    private val uiModel: BaseViewModel.UiState
) : () -> Unit {
    /**
     * Runs as the dialog callback and navigates from the handler's activity.
     */
    override fun invoke() {
        handler.activity.toProductSelectActivity()
    }
}
