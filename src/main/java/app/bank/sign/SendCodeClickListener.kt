/*
 * Reads the identity details from the activity's bundle and asks the view model to send a signing
 * code for the currently selected card type.
 */
package app.bank.sign

import android.view.View
import com.privevia.log.LogUtil
import com.privevia.xzappissue.ui.torvirex.sign.SubmitSignAcitivity

class SendCodeClickListener(private val activity: SubmitSignAcitivity) : View.OnClickListener {
    override fun onClick(v: View) {
        LogUtil.w("SubmitSignAcitivity", activity.bundle.keySet().toString())
        // Bundle.getInt returns 0 when the key is absent.
        val certifiTypeInt = activity.bundle.getInt("certifiType")
        val certifiNo = activity.bundle.getString("certifiNo")
            ?: return   //没有证件号时不发送
        val channelType = activity.bundle.getString("channelType") ?: ""
        activity.viewModel.bankSignSendMsg(certifiTypeInt, certifiNo, channelType, activity.bankCardType)
    }
}
