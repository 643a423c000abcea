/*
 * Handles a tap on one plate-colour option of the vehicle check screen. It stores this option's
 * code in the activity's shared plateColor field, which VehicleCheckSubmitListener later reads at
 * submit time. It then makes this option's tick the only one of the nine tick views left visible.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class BlueColorListener(private val activity: VehicleCheckActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Code 0 belongs to this option, while the Yellow, GradYellowGreen, GradBlueWhite and
        // Green listeners write 1, 5, 6 and 11, so the most recent tap decides the submitted
        // colour.
        activity.plateColor = 0
        activity.findViewById<TextView>(ViewIds.tv_confirm_blue).visibility =
            View.VISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_black).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_bule_white).visibility =
            View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_yellow_green).visibility =
            View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_red).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_white).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_yellow).visibility = View.INVISIBLE
    }
}
