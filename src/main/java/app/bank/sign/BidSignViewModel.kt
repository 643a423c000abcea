/*
 * Holds the bindable state of the bank-card signing screen and starts its two network tasks.
 * SignSendMsgTask and SignConfirmTask read the name, mobile, card number and SMS code fields from
 * here, run on the default dispatcher, and report back through updateUiState. togglePanel shows
 * the code panel and the sign panel one at a time. Sending a code starts a two-minute countdown
 * that keeps the send button disabled until it finishes, and onCleared cancels it.
 */
package app.bank.sign

import android.os.CountDownTimer
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.net.remote.IssueApplyRepository
import app.core.DispatcherProvider
import com.privevia.log.LogUtil
import kotlinx.coroutines.launch
import mvvm.base.BaseViewModel

class BidSignViewModel(val repository: IssueApplyRepository, val dispatchers: DispatcherProvider) : BaseViewModel() {
    val userName = ObservableField("")
    val mobile = ObservableField("")
    val bankCardNo = ObservableField("")
    var panelOpen = false //验证码区域是否展开

    //验证码区域
    val sendCodeText = ObservableField("获取验证码")
    val sendCodeEnabled = ObservableField(true)
    val smsCode = ObservableField("")
    val codeLayoutVisibility = ObservableField<Int>(GONE)
    val signLayoutVisibility = ObservableField<Int>(VISIBLE)

    fun togglePanel() {
        if (panelOpen) {
            panelOpen = false
            codeLayoutVisibility.set(GONE)
            signLayoutVisibility.set(VISIBLE)
        } else {
            panelOpen = true
            codeLayoutVisibility.set(VISIBLE)
            signLayoutVisibility.set(GONE)
        }
    }

    //发送验证码区域 - 调用发送验证码接口
    fun bankSignSendMsg(certifiTypeInt: Int, certifiNo: String, channelType: String, bankCardType: Int) {
        LogUtil.w("BidSignViewModel", "bankSignSendMsg")
        // This is 120000 ms ticking every 1000 ms; each call replaces timer, so onCleared cancels
        // only the most recent countdown.
        timer = SmsCountDownTimer(2 * 60 * 1000L, 1000)
        timer?.start() //开启倒计时
        sendCodeEnabled.set(false) //关闭发送按钮
        // The task switches to the main dispatcher itself for the loading and result updates, and
        // signType is fixed at 3 for this request.
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            val task = SignSendMsgTask(
                viewModel = this@BidSignViewModel,
                bankCardType = bankCardType,
                certifiNo = certifiNo,
                certifiType = certifiTypeInt,
                signType = 3,
                channelType = channelType
            )
            task.run()
        }
    }

    //签约确认 - 调用签约确认接口
    val signConfirmTask: (() -> Unit)? = {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            val task = SignConfirmTask(
                viewModel = this@BidSignViewModel
            )
            task.run()
        }
    }

    // ==========================定时器===================================================
    /** The running countdown, cancelled when the view model is cleared. */
    private var timer: SmsCountDownTimer? = null

    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    //定时器
    inner class SmsCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 119500 ms remaining shows as 119 seconds.
            sendCodeText.set("还剩" + millisUntilFinished / 1000 + "秒")

        }

        /**
         * Re-enables the button and relabels it so the user can request another code.
         */
        override fun onFinish() {
            this.cancel()
            LogUtil.d("zzp", "onFInish")
            sendCodeText.set("重新获取")
            sendCodeEnabled.set(true)
        }
    }

}
