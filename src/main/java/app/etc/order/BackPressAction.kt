/*
 * Zero-argument callback tied to one UiStateObserver; running it routes back-press handling to
 * that observer's MonthBillQueryActivity.
 */
package app.etc.order

import com.privevia.xzappissue.ui.index.home.MonthBillQueryActivity
import mvvm.base.BaseViewModel

class BackPressAction(
    val observer: MonthBillQueryActivity.UiStateObserver,
    uiModel: BaseViewModel.UiState
) : () -> Unit {

    override fun invoke() {
        // Calls the activity's super back handling through a static helper.
        MonthBillQueryActivity.invokeSuperOnBackPressed(observer.activity)
    }

}
