/*
 * Handles a tap on the yellow-named plate-colour option. It writes this option's code into the
 * activity's plateColor, which VehicleCheckSubmitListener later reads, and hides every other tick
 * so this option's is the only visible one of nine.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class YellowColorListener(private val activity: VehicleCheckActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Code 1 is this option's, while the Blue, GradYellowGreen, GradBlueWhite and Green
        // listeners write 0, 5, 6 and 11, so the last tap decides which code is submitted.
        activity.plateColor = 1
        activity.findViewById<TextView>(ViewIds.tv_confirm_yellow).visibility =
            View.VISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_blue).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_black).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_bule_white).visibility =
            View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_yellow_green).visibility =
            View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_red).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_white).visibility = View.INVISIBLE
    }
}
