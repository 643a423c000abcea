/*
 * Selects the plate colour stored as code 12 when the red option is clicked. Code 12 goes into the
 * activity's plateColor, the red confirm mark is shown, and the other eight confirm marks are
 * hidden.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

/**
 * @类名：PlateColorRedListener
 * @包名：app.vehicle.action
 * @类说明：车牌红色监听
 */
class PlateColorRedListener constructor(
    val activity: VehicleCheckActivity
) : View.OnClickListener {
    /**
     * All nine marks are set on each click rather than toggled, so clicking twice changes nothing
     * and an earlier choice's mark is cleared. INVISIBLE keeps each hidden mark's space, so the
     * layout stays still.
     */
    override fun onClick(v: View?) {
        activity.plateColor = 12
        activity.findViewById<TextView>(ViewIds.tv_confirm_red).visibility = View.VISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_yellow).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_blue).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_black).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_bule_white).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_yellow_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_white).visibility = View.INVISIBLE
    }
}
