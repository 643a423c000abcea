/*
 * Reverses ConfirmReadHideListener by hiding the ticked confirm-read view and showing the plain
 * one again. With the ticked view INVISIBLE, a submit shows the agreement prompt instead.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class ConfirmReadShowListener(private val activity: VehicleCheckActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<TextView>(ViewIds.tv_vehicle_check_confirm_read_swoosh).visibility =
            View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_vehicle_check_confirm_read).visibility =
            View.VISIBLE
    }
}
