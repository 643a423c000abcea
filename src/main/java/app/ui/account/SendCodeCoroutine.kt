/*
 * Sends the register SMS code for RegisterViewModel's phone number. It refreshes the UI on the
 * main dispatcher, then calls repository.sendRegisterMessage, using an empty phone when none is
 * set. On success it stores the returned string encrypted under "versionNo" and posts the
 * SUCCESS_SEND_SMS event. Any other result calls the countdown's onFinish.
 */
package app.ui.account

import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import common.util.ToastUtil
import kotlinx.coroutines.withContext

/**
 * 发送短信验证码协程实现
 */
suspend fun RegisterViewModel.sendCodeCoroutine(countDownTimer: RegisterViewModel.Countdown) {
    withContext(dispatchers.mainDispatcher) {
        refreshUi()
    }
      // 触发网络请求,发送短信
    val result = repository.sendRegisterMessage(phone.get() ?: "", "", 0, 1)
    withContext(dispatchers.mainDispatcher) {
        when (result) {
            is ApiResult.Success -> {
                // A null payload is stored as an empty string.
                val data = result.data as String?
                SecurePrefs.putEncryptedString("versionNo", data ?: "")
                // 发送UI事件
                showState(false, data = result.data, eventType = "SUCCESS_SEND_SMS")
                ToastUtil.show(MyApplication.instance, "验证码发送成功")
            }
            is ApiResult.Failure -> {
                // On failure the countdown is ended and the button text restored before the error
                // is shown.
                countDownTimer.onFinish()
                sendCodeText.set("获取验证码")
                LogUtil.d("dev send code", result.toString())
                showState(false, error = result.error.message)
                MyApplication.showToast(result.error.message)
            }
            else -> {
                // Other results end the countdown but leave the button text and show no message.
                countDownTimer.onFinish()
                LogUtil.d("dev send code", result.toString())
            }
        }
    }

}
