/*
 * Click listener that hands every click to AddEtcInfoActivity.callExit with the activity it was
 * built with.
 */
package app.bindcard

import android.view.View
import com.privevia.xzappissue.ui.myetc.AddEtcInfoActivity

class ExitEditingClickListener(val activity: AddEtcInfoActivity) : View.OnClickListener {


    /**
     * Any click on the view this is attached to exits through the activity.
     */
    override fun onClick(view: View) {
        AddEtcInfoActivity.callExit(activity)
    }

}
