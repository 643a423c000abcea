/*
 * Dialog click listener that reads the service phone number from a TextView on the host activity
 * and immediately places a call to it through a tel: URI.
 */
package app.feedback

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.advice.SoftwareInfoAcitivity

class CallServiceListener(private val activity: SoftwareInfoAcitivity, tel: CharSequence) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val tvTel = activity.findViewById<TextView>(ViewIds.tv_tel_xz_service)
        val serviceTel: CharSequence = tvTel.text ?: ""
        // The CALL action dials without opening the dialer first, which Android allows only when
        // the app holds the CALL_PHONE permission.
        val intent = Intent("android.intent.action.CALL")
        intent.data = Uri.parse("tel:$serviceTel")
        activity.startActivity(intent)
    }
}
