/*
 * Reacts to a tap on the other gradient plate-colour option. It records this option's code in the
 * activity's plateColor for VehicleCheckSubmitListener to pass on, then hides the other eight tick
 * views so only this one shows.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class GradYellowGreenColorListener(private val activity: VehicleCheckActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Code 5 is this option's, while the Blue, Yellow, GradBlueWhite and Green listeners write
        // 0, 1, 6 and 11, so the last option tapped overwrites the earlier ones.
        activity.plateColor = 5
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_yellow_green).visibility =
            View.VISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_red).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_yellow).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_blue).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_black).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_bule_white).visibility =
            View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_white).visibility =
            View.INVISIBLE
    }
}
