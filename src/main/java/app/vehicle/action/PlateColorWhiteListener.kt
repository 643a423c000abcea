/*
 * Selects the plate colour stored as code 3 when the white option is clicked. Code 3 goes into the
 * activity's plateColor, the white confirm mark is shown, and the other eight confirm marks are
 * hidden.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

/**
 * @类名：PlateColorWhiteListener
 * @包名：app.vehicle.action
 * @类说明：车牌白色监听
 */
class PlateColorWhiteListener constructor(
    val activity: VehicleCheckActivity
) : View.OnClickListener {

    /**
     * The full set of marks is written again on every click, not toggled, so repeats are harmless
     * and any earlier mark disappears. INVISIBLE keeps the hidden marks' layout space, so the row
     * does not jump.
     */
    override fun onClick(v: View?) {
        activity.plateColor = 3
        activity.findViewById<TextView>(ViewIds.tv_confirm_white).visibility = View.VISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_yellow).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_blue).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_black).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_bule_white).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_yellow_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_red).visibility = View.INVISIBLE
    }
}
