/*
 * Click listener that stores certifiNo "23" in the host activity's mBundle and starts
 * VehicleCheckActivity with that bundle as its extras. The bundle is changed in place, so the
 * value stays in the host after the click.
 */
package app.torvirex

import android.content.Intent
import android.view.View
import com.privevia.xzappissue.ui.torvirex.BusinessNoficationActivity
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class OpenVehicleCheckListener(val activity:BusinessNoficationActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.mBundle.putString("certifiNo", "23")
        val intent = Intent(activity, VehicleCheckActivity::class.java)
        intent.putExtras(activity.mBundle)
        activity.startActivity(intent)
    }
}
