/*
 * Checks the account form's sex spinner, age spinner and address, then sends the profile change in
 * the background. The click handler reads both spinner positions and stops with a toast at the
 * first field that is missing. When all three are set, it launches on the view model's scope with
 * the default dispatcher and calls refreshProfile on the main dispatcher. It then reads the stored
 * account from SecurePrefs and passes sex, age and address to modifyUserInfo. A success is
 * reported through postState and a toast on the main dispatcher, and a failure through the
 * app-wide error message and postState.
 */
package app.account.password

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.viewModelScope
import app.core.ViewIds
import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.xzappissue.app.MyApplication
import com.privevia.xzappissue.ui.settings.AccountActivity
import common.ext.toast
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSaveClickListener(private val activity: AccountActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val vm = activity.viewModel
        val spSex = activity.findViewById<AppCompatSpinner>(ViewIds.sp_sex)
        // The first spinner entry is the prompt, so a negative value means nothing was chosen
        val sexValue = spSex.selectedItemPosition - 1
        val spAge = activity.findViewById<AppCompatSpinner>(ViewIds.sp_age)
        // Same shift as sex: spinner position 3 gives age value 2, and position 0 gives -1, which
        // the check below rejects.
        val ageValue = spAge.selectedItemPosition - 1
        if (sexValue < 0) {
            toast(MyApplication.appContext(), "请选择性别")
            return
        }
        if (ageValue < 0) {
            toast(MyApplication.appContext(), "请选择年龄")
            return
        }
        val addressText = vm.address.get()
        // isNullOrBlank rejects both an unset field and one holding only whitespace.
        if (addressText.isNullOrBlank()) {
            toast(MyApplication.appContext(), "请选择居住地址")
            return
        }
        // sexValue and ageValue are captured here, so later spinner changes do not affect the
        // request.
        vm.viewModelScope.launch(vm.appDispatchers.defaultDispatcher) {
            withContext(vm.appDispatchers.mainDispatcher) {
                vm.refreshProfile()
            }
            val account = SecurePrefs.getDecryptedString("SRCUSER", "")
            // The address is read again inside the coroutine, so a change made after the check
            // above is what gets sent.
            val address = vm.address.get().orEmpty()
            when (val result = vm.repository.modifyUserInfo(account, sexValue, ageValue, address)) {
                is ApiResult.Success -> {
                    withContext(vm.appDispatchers.mainDispatcher) {
                        vm.postState(false, success = result.toString())
                        toast(MyApplication.appContext(), "用户信息修改成功")
                    }
                }
                is ApiResult.Failure -> {
                    withContext(vm.appDispatchers.mainDispatcher) {
                        MyApplication.setErrorMessage(result.error.message)
                        vm.postState(false, error = result.error.message)
                    }
                }
                else -> {}
            }
        }
    }
}
