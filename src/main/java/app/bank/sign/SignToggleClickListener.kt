/*
 * Click handler that switches the view model between showing the code panel and the sign panel.
 */
package app.bank.sign

import android.view.View
import com.privevia.xzappissue.ui.torvirex.sign.SubmitSignAcitivity

class SignToggleClickListener(private val activity: SubmitSignAcitivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.togglePanel()
    }
}
