/*
 * Holds the observable state for a plate entry and verification form. Data binding reads these
 * fields, and the carCheckCoroutine extension reads the plate, colour and vehicle type fields and
 * writes the phone, button text, enabled flag and loading fields. reset() puts the verify and
 * submit controls back to their starting state. CodeCountDownTimer counts down the code button
 * text, then enables the button again when it finishes.
 */
package app.bindcard

import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.core.DispatcherProvider
import app.account.remote.CardRepository
import app.util.AppUtils
import com.privevia.log.LogUtil
import mvvm.base.BaseViewModel

class EtcInfoViewModel(
    val cardRepository: CardRepository,
    val appConfig: DispatcherProvider
) : BaseViewModel() {


    /**
     * Holds a View visibility constant, starting as GONE; a successful vehicle check sets it to
     * VISIBLE.
     */
    val loadingVisible: ObservableField<Int> = ObservableField(View.GONE)


    /**
     * 校验/绑定
     */
    val verifyText: ObservableField<String> = ObservableField("校验")

    /**
     * 是否可以校验
     */
    var verifyEnabled: Boolean = true

    /**
     * 验证码发送button文本内容
     */
    val codeButtonText: ObservableField<String> = ObservableField("获取验证码")

    /**
     * 验证码发送是否可以点击
     */
    val codeButtonEnabled = ObservableField(true)



    val colorSelection: MutableLiveData<Int> = MutableLiveData()

    /**
     * 车辆类型筛选
     */
    val vehicleTypeSelection: MutableLiveData<Int> = MutableLiveData()

    /**
     * Never set and not sent: the vehicle check sends the colour code below as the plate colour.
     */
    var plateType = 0

    /**
     * 车牌颜色代码，由颜色选择写入，校验、绑卡和发送验证码时作为车牌颜色发送
     */
    var plateColor = 0

    /**
     * 车牌号码前部分 省份名字
     */
    var plateProvince: ObservableField<String> = ObservableField("藏")

    /**
     * 车牌除前面省份其他号码
     */
    val plateNumber: ObservableField<String> = ObservableField()

    /**
     * 验证码
     */
    val verifyCode: ObservableField<String> = ObservableField("")

    /**
     * 手机号码
     */
    val phoneNumber: ObservableField<String> = ObservableField("")

    /**
     * reset() sets this back to true.
     */
    var verifyCodeReady = true
    val cardPlate: ObservableField<String> = ObservableField("")

    val cardNo: ObservableField<String> = ObservableField("")

    val cardVerifyCode: ObservableField<String> = ObservableField("")

    val submitText: ObservableField<String> = ObservableField("校验")

    /**
     * reset() hides this and shows existCardVisible, so the two start out and reset to opposite
     * states.
     */
    val submitVisible = ObservableField(View.GONE)

    val existCardVisible = ObservableField(View.VISIBLE)

    companion object {
        @JvmStatic
        fun buildFullPlate(viewModel: EtcInfoViewModel): String {
            // Returns an empty string when the number is null or blank; otherwise it passes the
            // province in a StringBuilder, the number and an empty string to
            // AppUtils.appendStrings.
            return if (viewModel.plateNumber.get().isNullOrBlank()) "" else AppUtils.appendStrings(
                StringBuilder().append(viewModel.plateProvince.get()),
                viewModel.plateNumber.get(),
                ""
            )
        }
    }

    /**
     * Only the button texts, flags and visibilities are restored; the plate, phone, code fields
     * and code button keep their values.
     */
    fun reset() {
        verifyText.set("校验")
        submitText.set("校验")
        verifyEnabled = true
        verifyCodeReady = true
        loadingVisible.set(View.GONE)
        submitVisible.set(View.GONE)
        existCardVisible.set(View.VISIBLE)
    }

    /**
     * Declared inner so the callbacks can update the enclosing view model's code button fields.
     */
    inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // cancel() stops any pending ticks, so calling onFinish directly also ends the
            // countdown.
            cancel()
            LogUtil.d("dev", "onFInish")
            codeButtonText.set("重新获取")
            codeButtonEnabled.set(true)
        }

        /**
         * Integer division truncates to whole seconds, so 59400 ms left shows "还剩59秒".
         */
        override fun onTick(millisUntilFinished: Long) {
            codeButtonText.set(
                StringBuilder("还剩")
                    .append(millisUntilFinished / 1000)
                    .append('秒')
                    .toString()
            )
        }

    }
}
