/*
 * Holds the account screen's observable fields and uploads a new avatar image. phoneInfo is set
 * once at construction from the device model and OS release, and address is what the save listener
 * validates and sends. uploadAvatar follows the same steps as that listener: refreshProfile on the
 * main dispatcher, then the stored account, then the repository call, with the result posted back
 * on the main dispatcher.
 */
package app.account.password

import android.os.Build
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.account.remote.UserRepository
import app.core.DispatcherProvider
import app.core.ApiResult
import mvvm.base.BaseViewModel
import app.util2.SecurePrefs
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import common.ext.toast
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountViewModel(
    val repository: UserRepository,
    val appDispatchers: DispatcherProvider
) : BaseViewModel() {

    val phoneInfo = ObservableField<String>(Build.MODEL + " 版本号" + Build.VERSION.RELEASE)
    val address = ObservableField<String>()
    val avatarPath = ObservableField<String>()

    fun uploadAvatar(imagePath: String) {
        LogUtil.d("dev image", imagePath)
        // The existence check is only logged, and a missing file still goes on to uploadImage.
        LogUtil.d("dev image", File(imagePath).exists().toString())
        viewModelScope.launch(appDispatchers.defaultDispatcher) {
            withContext(appDispatchers.mainDispatcher) {
                refreshProfile()
            }
            val account = SecurePrefs.getDecryptedString("SRCUSER", "")
            when (val result = repository.uploadImage(account, imagePath)) {
                is ApiResult.Success -> {
                    withContext(appDispatchers.mainDispatcher) {
                        postState(false, success = result.toString())
                        toast(MyApplication.appContext(), "用户头像修改成功")
                    }
                }
                is ApiResult.Failure -> {
                    withContext(appDispatchers.mainDispatcher) {
                        MyApplication.setErrorMessage(result.error.message)
                        postState(false, error = result.error.message)
                    }
                }
                else -> {}
            }
        }
    }
}
