/*
 * Carries each request's progress to the screen through one LiveData of UiState. A request calls
 * one of the start-loading aliases, then one of the post-state aliases. Each alias maps its own
 * parameter names onto the four UiState slots through the private post, and emitState then sets or
 * posts the value depending on the calling thread. Observers read the latest state through
 * uiState, state or uiModel, which all return the same LiveData.
 */
package mvvm.base

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of every view model. A screen observes [uiState]; a request posts a loading state before it
 * starts and a result state (message, data, tag) when it ends.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * One state of the screen: whether a request runs, the message to show, the payload and the tag
     * that says which request it belongs to (for example "queryAddr_T"). The other names are the
     * names observers read the same four values by.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val message: String? = null,
        val data: Any? = null,
        val tag: String? = null
    ) {
        /**
         * These aliases are declared in the body, so equals, hashCode, copy and toString of this
         * data class use only the four constructor values.
         */
        val loading: Boolean get() = isLoading
        val showLoading: Boolean get() = isLoading
        val success: Boolean get() = isLoading
        val isPerformed: Boolean get() = isLoading

        val msg: String? get() = message
        val errorMessage: String? get() = message
        val exception: String? get() = message
        val sessionExpired: String? get() = null

        val payload: Any? get() = data
        val items: Any? get() = data
        val result: Any? get() = data

        val action: String? get() = tag
        val event: String? get() = tag
        val eventState: String? get() = tag
        val code: String? get() = tag
        val type: String? get() = tag
        val appFlag: String? get() = tag
        val errorFlag: String? get() = tag
        val whoUseIt: String? get() = tag
        val successCode: String? get() = tag
        val errorCode: String? get() = tag
    }

    /**
     * Created without a value, so an observer gets nothing until the first emit, and an observer
     * that attaches later gets only the latest state.
     */
    private val mUiState = MutableLiveData<UiState>()

    /**
     * All three getters expose the same object as read-only LiveData, so new states come only
     * through emitState and the functions that call it.
     */
    val uiState: LiveData<UiState> get() = mUiState
    val state: LiveData<UiState> get() = mUiState
    val uiModel: LiveData<UiState> get() = mUiState

    /**
     * Set directly on the main thread, so a loading state and the result that follows are both
     * delivered; posted from other threads.
     */
    protected fun emitState(state: UiState) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mUiState.value = state
        } else {
            // postValue coalesces: a loading state and a result posted back to back from a worker
            // thread may reach observers as the result alone.
            mUiState.postValue(state)
        }
    }

    /**
     * Takes the first non-null message and the first non-null tag, in argument order; data and
     * tags follow the vararg, so callers must pass them by name. Example: post(false, null,
     * "Timeout", data = null, tags = arrayOf(null, "queryAddr_T")) emits UiState(false, "Timeout",
     * null, "queryAddr_T"). With every message or tag null, that slot is null.
     */
    private fun post(
        isLoading: Boolean,
        vararg messages: String?,
        data: Any?,
        tags: Array<out String?>
    ) = emitState(
        UiState(isLoading, messages.firstOrNull { it != null }, data, tags.firstOrNull { it != null })
    )

    // The "post state" function under the names the view models call it by. Positional order:
    // loading, message, data, tag; the remaining parameters are the other names callers pass.

    fun postState(
        isLoading: Boolean = false, error: String? = null, data: Any? = null, tag: String? = null,
        success: Any? = null, type: String? = null, showLoading: Boolean = false,
        errorMessage: String? = null
    ) = post(isLoading || showLoading, error, errorMessage, data = data ?: success, tags = arrayOf(tag, type))

    /**
     * The message is the first non-null of error, message, errorMessage and msg, and tag wins over
     * eventCode, type and flag; updateState(msg = "saved", type = "T") emits message "saved" with
     * tag "T".
     */
    fun updateState(
        isLoading: Boolean = false, error: String? = null, data: Any? = null, tag: String? = null,
        message: String? = null, errorMessage: String? = null, msg: String? = null,
        eventCode: String? = null, type: String? = null, flag: String? = null,
        hideKeyboard: Boolean = false
    ) = post(isLoading || hideKeyboard, error, message, errorMessage, msg, data = data,
        tags = arrayOf(tag, eventCode, type, flag))

    /**
     * data falls back to content; message is taken before error and errorMessage, and the tag is
     * the first non-null of tag, state, code, resultCode, smsResultCode and eventType.
     */
    fun showState(
        isLoading: Boolean = false, message: String? = null, data: Any? = null, tag: String? = null,
        ok: Boolean = false, content: Any? = null, error: String? = null, errorMessage: String? = null,
        state: String? = null, code: String? = null, resultCode: String? = null,
        smsResultCode: String? = null, eventType: String? = null
    ) = post(isLoading || ok, message, error, errorMessage, data = data ?: content,
        tags = arrayOf(tag, state, code, resultCode, smsResultCode, eventType))

    /**
     * The message is error when set, else toastMsg; only tag feeds the tag slot.
     */
    fun postUiState(
        isLoading: Boolean = false, error: String? = null, data: Any? = null, tag: String? = null,
        toastMsg: String? = null, extra: Any? = null
    ) = post(isLoading, error, toastMsg, data = data, tags = arrayOf(tag))

    /**
     * message accepts any type: a String becomes the message, anything else becomes the data when
     * data is null. For example, updateUiState(message = listOf(a, b)) emits data listOf(a, b) and
     * a null message unless errorMessage or msg is set.
     */
    fun updateUiState(
        isLoading: Boolean = false, message: Any? = null, data: Any? = null, tag: String? = null,
        errorMessage: String? = null, targetPage: String? = null, showLoading: Boolean = false,
        msg: String? = null, cmd: String? = null
    ) = post(isLoading || showLoading, message as? String, errorMessage, msg,
        data = data ?: message?.takeIf { it !is String }, tags = arrayOf(tag, targetPage, cmd))

    /**
     * errorCode is the only source of the tag here.
     */
    fun setState(
        isLoading: Boolean = false, error: String? = null, data: Any? = null, errorCode: String? = null
    ) = post(isLoading, error, data = data, tags = arrayOf(errorCode))

    /**
     * isReload fills the loading flag, and type fills the tag.
     */
    fun postEvent(
        isReload: Boolean = false, message: String? = null, data: Any? = null, type: String? = null
    ) = post(isReload, message, data = data, tags = arrayOf(type))

    /**
     * Same positional order as the other forms; only the parameter names differ.
     */
    fun postResult(
        isLoading: Boolean = false, inMsg: String? = null, inData: Any? = null, inTag: String? = null
    ) = post(isLoading, inMsg, data = inData, tags = arrayOf(inTag))

    // The "start loading" function under its names: posts a loading state before a request.

    fun showLoading() = emitState(UiState(isLoading = true))
    /**
     * Each alias emits a bare loading state with null message, data and tag, so an observer cannot
     * tell from it which request started.
     */
    fun reload() = showLoading()
    /**
     * refresh is the one alias a subclass can override.
     */
    open fun refresh() = showLoading()
    fun refreshUi() = showLoading()
    fun increaseLoading() = showLoading()
    fun refreshState() = showLoading()
    fun stopLoading() = showLoading()
    fun resetLoading() = showLoading()
    fun refreshProfile() = showLoading()
    fun refreshPage() = showLoading()
    fun clearState() = showLoading()
    fun refreshList() = showLoading()
    fun clearInputs() = showLoading()

    companion object {
        // JvmStatic lets Java call BaseViewModel.recordResult(vm, ...) without going through
        // Companion; because it is declared inside the class, it can reach the private post of the
        // view model it is given.
        @JvmStatic
        fun recordResult(
            vm: BaseViewModel, isLoading: Boolean, message: String? = null, data: Any? = null,
            tag: String? = null
        ) = vm.post(isLoading, message, data = data, tags = arrayOf(tag))
    }
}
