package app.usercert

import app.ui.etc.toVehCertUploadActivity
import com.privevia.xzappissue.ui.torvirex.user.UserCheckActivity.UiEventHandler
import common.base.mvvm.BaseViewModel

/** 跳到车辆证书上传页面 */
class ShowFirstDialogAction (
    private val handler: UiEventHandler,
    private val uiModel: BaseViewModel.UiState
) : () -> Unit {
    /**
     * Runs as the dialog callback and navigates from the handler's activity.
     */
    override fun invoke() {
        handler.activity.toVehCertUploadActivity()
    }
}
