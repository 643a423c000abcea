/*
 * A span whose click opens RegisterAgreeActivity from the signing activity it was built with,
 * leaving that activity on the back stack.
 */
package app.bank.sign

import android.content.Intent
import android.view.View
import com.privevia.xzappissue.ui.advice.RegisterAgreeActivity
import com.privevia.xzappissue.ui.torvirex.sign.SubmitSignAcitivity

class AgreeClickListener(private val activity: SubmitSignAcitivity) : SubmitSignAcitivity.NoUnderlineSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, RegisterAgreeActivity::class.java))
    }
}
