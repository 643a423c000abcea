package app.usercert

import app.core.DispatcherProvider
import app.net.remote.IssueApplyRepository
import mvvm.base.BaseViewModel

/** 用户信息检查的ViewModel */
class UserCheckViewModel(
    val repository: IssueApplyRepository,
    val env: DispatcherProvider
) : BaseViewModel() {
    /**
     * These fields belong to the class, so they outlive any single view model.
     */
    companion object {
        /** Last certificate type used in query */
        var lastCertifiType: Int = 0
        /** Last certificate number used in query */
        var lastCertifiNo: String = ""
    }
}
