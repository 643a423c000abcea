/*
 * Reacts to a tap on one gradient plate-colour option. It writes this option's code into the
 * activity's plateColor, the value VehicleCheckSubmitListener hands to the check coroutine. It
 * leaves only this option's tick visible among the nine.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class GradBlueWhiteColorListener(private val activity: VehicleCheckActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Code 6 is this option's, while the Blue, Yellow, GradYellowGreen and Green listeners
        // write 0, 1, 5 and 11 to the same field, so whichever was tapped last is submitted.
        activity.plateColor = 6
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_bule_white).visibility =
            View.VISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_yellow_green).visibility =
            View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_red).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_yellow).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_blue).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_black).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_white).visibility = View.INVISIBLE
    }
}
