/*
 * Switches the on-screen keyboards when the plate's province field is pressed.
 */
package app.vehicle.action

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class PlateProvinceTouchListener(
    private val activity: VehicleCheckActivity,
    private val plateText: EditText
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_DOWN switches keyboards, and a null event does not. Returning false in every
        // case leaves the event unconsumed, so the field's own touch handling still runs.
        if (event?.action != MotionEvent.ACTION_DOWN) return false
        activity.vehicleBoard.dismiss()
        activity.provinceBoard.show(plateText)
        return false
    }
}
