/*
 * Launches AddEtcInfoActivity with the observer's activity as context, like OpenAddEtcInfoRunnable
 * but built straight from the observer.
 */
package app.etc.order

import android.content.Intent
import com.privevia.xzappissue.ui.index.home.MonthBillQueryActivity
import com.privevia.xzappissue.ui.myetc.AddEtcInfoActivity
import mvvm.base.BaseViewModel

class OpenAddEtcInfoTask constructor(
    private val observer: MonthBillQueryActivity.UiStateObserver,
    uiModel: BaseViewModel.UiState
) : Runnable {

    override fun run() {
        // A plain explicit intent with no extras.
        val intent = Intent(observer.activity, AddEtcInfoActivity::class.java)
        observer.activity.startActivity(intent)
    }

}
