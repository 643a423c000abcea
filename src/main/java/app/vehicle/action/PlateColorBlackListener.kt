/*
 * Selects the plate colour stored as code 2 when the black option is clicked. Code 2 goes into the
 * activity's plateColor, the black confirm mark is shown, and the other eight confirm marks are
 * hidden.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

/**
 * @类名：PlateColorBlackListener
 * @包名：app.vehicle.action
 * @类说明：车牌黑色监听
 */
class PlateColorBlackListener constructor(
    val activity: VehicleCheckActivity
) : View.OnClickListener {

    /**
     * The marks are set again from scratch on every click, not toggled, so a repeated click gives
     * the same result and any earlier mark is cleared. INVISIBLE keeps each hidden mark's layout
     * space, so the row does not shift.
     */
    override fun onClick(v: View?) {
        activity.plateColor = 2
        activity.findViewById<TextView>(ViewIds.tv_confirm_black).visibility = View.VISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_yellow).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_blue).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_bule_white).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_yellow_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_red).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_white).visibility = View.INVISIBLE
    }
}
