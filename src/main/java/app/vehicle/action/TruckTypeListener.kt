/*
 * Mirror of PassengerCarTypeListener that shows the houche tick and hides the keche one. It calls
 * setupSpinner only after both ticks have changed.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class TruckTypeListener(private val activity: VehicleCheckActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<TextView>(ViewIds.tv_confirm_houche).visibility =
            View.VISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_keche).visibility =
            View.INVISIBLE
        activity.setupSpinner()
    }
}
