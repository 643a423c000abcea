/*
 * Defers opening AddEtcInfoActivity: invoke posts an OpenAddEtcInfoRunnable to a Handler bound to
 * the calling thread's Looper.
 */
package app.etc.order

import android.os.Handler
import com.privevia.xzappissue.ui.index.home.MonthBillQueryActivity
import mvvm.base.BaseViewModel

class PostOpenAddEtcInfoAction constructor(
    val observer: MonthBillQueryActivity.UiStateObserver,
    val uiModel: BaseViewModel.UiState
) : () -> Unit {

    override fun invoke() {
        Handler().post(OpenAddEtcInfoRunnable(this))
    }

}
