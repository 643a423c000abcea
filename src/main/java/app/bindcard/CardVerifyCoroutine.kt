package app.bindcard

import android.view.View
import com.privevia.log.LogUtil
import com.privevia.xzappissue.app.MyApplication
import com.privevia.xzappissue.model.bean.CardVerifyBean
import app.core.ApiResult
import app.util2.SecurePrefs
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import kotlinx.coroutines.withContext

/**
 * ETC 卡号校验请求
 */
internal class CardVerifyCoroutine(
    private val vm: EtcInfoViewModel
) {
    /**
     * Verifies the ETC card using the stored ticket id, with cardNo sent as the card id.
     */
    suspend fun execute() {
        withContext(vm.appConfig.dispatcher) { vm.clearInputs() }

        val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
        val cardId = vm.cardNo.get() ?: ""

        val result = vm.cardRepository.verifyInvoiceCard(ticketId, cardId)

        withContext(vm.appConfig.dispatcher) {
            when (result) {
                is ApiResult.Success -> {
                    BaseViewModel.recordResult(vm, false, null, result.toString(), "CAR_CHECK_SUCCESS")
                    // data may be null; then phoneNumber is set to "" and cardPlate to null.
                    val d = result.data as CardVerifyBean?
                    vm.phoneNumber.set(d?.tel ?: "")
                    vm.cardPlate.set(d?.plateNum)
                    ToastUtil.show(MyApplication.appContext(), "ETC卡号校验成功")
                    // Success switches the screen from verify to submit: submit shown, existCardVisible
                    // hidden, button reads "添加ETC卡".
                    vm.verifyCodeReady = false
                    vm.submitVisible.set(View.VISIBLE)
                    vm.existCardVisible.set(View.GONE)
                    vm.submitText.set("添加ETC卡")
                }

                is ApiResult.Failure -> {
                    MyApplication.showError(result.exception.message)
                    BaseViewModel.recordResult(vm, false, result.exception.message)
                    // Failure and unrecognised results both restore the verify state, so the
                    // button offers "校验" again.
                    vm.submitVisible.set(View.GONE)
                    vm.existCardVisible.set(View.VISIBLE)
                    vm.verifyCodeReady = true
                    vm.submitText.set("校验")
                }

                else -> {
                    vm.submitVisible.set(View.GONE)
                    vm.existCardVisible.set(View.VISIBLE)
                    vm.verifyCodeReady = true
                    vm.submitText.set("校验")
                    // Unrecognised results are only logged here, not passed to recordResult.
                    LogUtil.e("jdoe", result.toString())
                }
            }
        }
    }
}
