package app.user.query

import androidx.lifecycle.MutableLiveData
import app.account.remote.IssueRepository
import mvvm.base.BaseViewModel

class MineViewModel(
    val repository: IssueRepository,
    val appContext: app.core.DispatcherProvider
) : BaseViewModel() {

    /**
     * Starts with placeholder text, so observers get a value immediately.
     */
    val message = MutableLiveData<String>().apply { value = "This is mine Fragment" }

}
