/*
 * Holds a fixed greeting message and starts the user info query on the IO dispatcher through
 * QueryUserTask, which uses this model's repository and dispatchers.
 */
package app.user.query

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.remote.UserRepository
import mvvm.base.BaseViewModel
import kotlinx.coroutines.launch

class MineViewModel(
    val repository: UserRepository,
    val dispatchers: app.core.DispatcherProvider
) : BaseViewModel() {

    val message = MutableLiveData<String>().apply { value = "This is mine Fragment" }

    /** 查询用户信息; the result is posted as queryUser_T / queryUser_F by QueryUserTask. */
    fun userInfo() {
        // The query is cancelled along with viewModelScope.
        viewModelScope.launch(dispatchers.io) { QueryUserTask(this@MineViewModel)() }
    }

}
