/*
 * Forwards any click to the activity's onBackPressed, so the view acts as back.
 */
package app.etc.order

import android.view.View
import com.privevia.xzappissue.ui.index.home.EtcOrderActivity

class BackPressClick(private val activity: EtcOrderActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.onBackPressed()
    }

}
