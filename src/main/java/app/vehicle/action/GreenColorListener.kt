/*
 * Handles a tap on one solid plate-colour option. It stores the option's code in the activity's
 * shared plateColor field, which the submit listener copies into the background check, and keeps
 * exactly one of the nine ticks visible: its own.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class GreenColorListener(private val activity: VehicleCheckActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Code 11 is this option's, while the Blue, Yellow, GradYellowGreen and GradBlueWhite
        // listeners write 0, 1, 5 and 6, so repeated taps simply overwrite the field.
        activity.plateColor = 11
        activity.findViewById<TextView>(ViewIds.tv_confirm_green).visibility =
            View.VISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_yellow).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_blue).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_black).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_bule_white).visibility =
            View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_green).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_grad_yellow_green).visibility =
            View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_red).visibility = View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_white).visibility = View.INVISIBLE
    }
}
