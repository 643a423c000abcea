/*
 * Selects the plate colour stored as code 4 when the green gradient option is clicked. Code 4 goes
 * into the activity's plateColor, the grad_green confirm mark is shown, and the other eight
 * confirm marks are hidden.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

/**
 * @类名：PlateColorGradGreenListener
 * @包名：app.vehicle.action
 * @类说明：车牌绿色渐变监听
 */
class PlateColorGradGreenListener constructor(
    val activity: VehicleCheckActivity
) : View.OnClickListener {

    /**
     * Every click rebuilds the whole set of marks instead of flipping one, so a repeated click is
     * harmless and a previously shown mark is cleared. INVISIBLE keeps the hidden marks' layout
     * space, so nothing moves.
     */
    override fun onClick(v: View?) {
        activity.plateColor = 4
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_green).visibility = View.VISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_red).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_yellow).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_blue).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_black).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_bule_white).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_yellow_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_white).visibility = View.INVISIBLE
    }
}
