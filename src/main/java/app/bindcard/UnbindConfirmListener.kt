/*
 * Starts the unbind for one plate number and colour when the confirm button of the dialog is
 * pressed.
 */
package app.bindcard

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.privevia.xzappissue.ui.myetc.EtcListActivity
import kotlinx.coroutines.launch

class UnbindConfirmListener(
    private val adapter: CardListAdapter,
    private val plateNo: String?,
    private val plateColor: Int
) : DialogInterface.OnClickListener {
    /**
     * The dialog and button index are not used. The work runs in the activity view model's scope
     * on its default dispatcher, so it continues after the dialog closes but stops when the view
     * model is cleared.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = adapter.context as EtcListActivity
        activity.viewModel.viewModelScope.launch(context = activity.viewModel.dispatchers.defaultDispatcher) {
            UnbindCardCoroutine(
                activity.viewModel,
                plateNo,
                plateColor
            ).execute()
        }
    }
}
