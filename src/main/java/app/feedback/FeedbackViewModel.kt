/*
 * View model holding observable data-binding fields: the user's input, starting empty, and a
 * preset version string; the repository and dispatchers are stored but unused here.
 */
package app.feedback

import androidx.databinding.ObservableField
import app.account.remote.FeedbackRepository
import app.core.DispatcherProvider
import mvvm.base.BaseViewModel

class FeedbackViewModel(
    val repository: FeedbackRepository,
    val dispatchers: DispatcherProvider
) : BaseViewModel() {
    val input: ObservableField<String> = ObservableField("")

    val version: ObservableField<String> = ObservableField("5401.0.2002.2")

}
