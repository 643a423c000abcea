/*
 * Selects one of the two toll vehicle type options by showing its tick and hiding the other. It
 * then has the activity rebuild its spinner right away.
 */
package app.vehicle.action

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class PassengerCarTypeListener(private val activity: VehicleCheckActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<TextView>(ViewIds.tv_confirm_keche).visibility =
            View.VISIBLE
        activity.findViewById<TextView>(ViewIds.tv_confirm_houche).visibility =
            View.INVISIBLE
        //修改收费车型时实时调用
        activity.setupSpinner()
    }
}
