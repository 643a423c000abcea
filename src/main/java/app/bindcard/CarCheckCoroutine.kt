/*
 * Runs the vehicle check for the plate form held by EtcInfoViewModel. It first refreshes the UI on
 * the main dispatcher. It then reads the stored "SRCUSER" value, builds the full plate and turns
 * the vehicle type selection into a code before calling cardRepository.checkVehicle. Back on the
 * main dispatcher, the result sets the view model's phone number, button text, enabled flag and
 * loading visibility.
 */
package app.bindcard

import android.view.View
import app.core.ApiResult
import app.util2.SecurePrefs
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import com.privevia.xzappissue.model.bean.VehicleCheckBean
import common.util.ToastUtil
import kotlinx.coroutines.withContext

/**
 * 车辆校验协程实现
 */
suspend fun EtcInfoViewModel.carCheckCoroutine() {
    withContext(appConfig.mainDispatcher) {
            refreshUi()
    }
    val srcUser = SecurePrefs.getDecryptedString("SRCUSER", "")
    val vehicleNo = EtcInfoViewModel.buildFullPlate(this@carCheckCoroutine)
    // A null selection counts as 0. Indexes 0–4 pass through unchanged, 5–9 become 11–15 and 10–13
    // become 21–24, so selection 7 sends 13. Any other index falls back to 1.
    val vehicleType = when (vehicleTypeSelection.value ?: 0) {
        0 -> 0
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 11
        6 -> 12
        7 -> 13
        8 -> 14
        9 -> 15
        10 -> 21
        11 -> 22
        12 -> 23
        13 -> 24
        else -> 1
    }
    val result = cardRepository.checkVehicle(srcUser, vehicleNo, plateColor, vehicleType)
    withContext(appConfig.mainDispatcher) {
        when (result) {
            is ApiResult.Success -> {
                showState(false, data = result.toString(), state = "CAR_CHECK_SUCCESS")
                // A null body or missing tel leaves phoneNumber empty.
                val tel = (result.data as VehicleCheckBean?)?.tel ?: ""
                phoneNumber.set(tel)
                ToastUtil.show(MyApplication.instance, "车辆校验成功")
                // On success the check stays disabled and loading stays visible while the button
                // moves on to the next step.
                verifyEnabled = false
                loadingVisible.set(View.VISIBLE)
                verifyText.set("获取并绑定卡签信息")
            }
            is ApiResult.Failure -> {
                MyApplication.showToast(result.error.message)
                showState(false, error = result.error.message)
                loadingVisible.set(View.GONE)
                verifyEnabled = true
                verifyText.set("校验")
            }
            else -> {
                loadingVisible.set(View.GONE)
                verifyEnabled = true
                verifyText.set("校验")
                LogUtil.e("dev", result.toString())
            }
        }
    }
}
