/*
 * Forwards a click to WriteVehicleInfoSecondActivity.submitVehicleInfo and does nothing else,
 * ignoring the clicked view.
 */
package app.vehicle.action

import android.view.View
import com.privevia.xzappissue.ui.torvirex.vehicle.WriteVehicleInfoSecondActivity

class WriteInfoClickListener(private val activity: WriteVehicleInfoSecondActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.submitVehicleInfo()
    }
}
