/*
 * On click, saves the form into the activity's mBundle and then opens
 * WriteVehicleInfoSecondActivity with the bundle as its extras.
 */
package app.vehicle.action

import android.content.Intent
import android.view.View
import com.privevia.xzappissue.ui.torvirex.vehicle.WriteVehicleInfoActivity
import com.privevia.xzappissue.ui.torvirex.vehicle.WriteVehicleInfoSecondActivity

class WriteVehicleInfoNextClickListener(private val activity: WriteVehicleInfoActivity): View.OnClickListener {

    override fun onClick(v: View) {
        // Saving first matters because putExtras copies the bundle's contents as they stand at
        // that call.
        activity.saveFormToBundle()
        val intent = Intent(activity, WriteVehicleInfoSecondActivity::class.java)
        intent.putExtras(activity.mBundle)
        activity.startActivity(intent)
    }
}
