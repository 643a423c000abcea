/*
 * Marks the reading agreement as accepted by hiding the plain confirm-read view and showing its
 * ticked counterpart. VehicleCheckSubmitListener checks that counterpart's visibility before it
 * submits.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class ConfirmReadHideListener(private val activity: VehicleCheckActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<TextView>(ViewIds.tv_vehicle_check_confirm_read).visibility =
            View.INVISIBLE
        activity.findViewById<TextView>(ViewIds.tv_vehicle_check_confirm_read_swoosh).visibility =
            View.VISIBLE
    }
}
