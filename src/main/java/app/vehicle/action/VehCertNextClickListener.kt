/*
 * On click, stores the certificate image paths into the activity's mBundle and then starts
 * WriteVehicleInfoActivity with that bundle as extras.
 */
package app.vehicle.action

import android.content.Intent
import android.view.View
import com.privevia.xzappissue.ui.torvirex.vehicle.VehCertUploadActivity
import com.privevia.xzappissue.ui.torvirex.vehicle.WriteVehicleInfoActivity

class VehCertNextClickListener(private val activity: VehCertUploadActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // This must run before putExtras, which copies whatever the bundle holds at that moment
        // into the intent.
        activity.putPathsToBundle()
        val intent = Intent(activity, WriteVehicleInfoActivity::class.java)
        intent.putExtras(activity.mBundle)
        activity.startActivity(intent)
    }
}
