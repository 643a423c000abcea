/*
 * A click is forwarded to the second activity's onBackPressed, so this button acts like the system
 * back action.
 */
package app.vehicle.action

import android.view.View
import com.privevia.xzappissue.ui.torvirex.vehicle.WriteVehicleInfoSecondActivity

class SecondActivityBackClickListener(private val activity: WriteVehicleInfoSecondActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
