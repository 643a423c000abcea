/*
 * Text watcher for the fourth plate field. Once that field holds text, it moves on to the fifth
 * field by dispatching a touch event built by the activity.
 */
package app.vehicle.action

import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

class PlateNum4InputWatcher(
    private val activity: VehicleCheckActivity)
    : VehicleCheckActivity.SimpleTextWatcher() {

    /**
     * Runs after every edit of field 4. Clearing the field leaves focus where it is.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (!TextUtils.isEmpty(editable.toString())) {
            // Text is checked on every non-empty change, so re-editing or pasting also moves
            // focus, but only while field 4 is focusable.
            val editText = activity.findCachedViewById(ViewIds.et_vehicle_check_plate_num_4) as EditText
            // Move on to the next plate field once this one has been filled in
            if (editText.isFocusable) (activity
                .findCachedViewById(ViewIds.et_vehicle_check_plate_num_5) as EditText)
                .dispatchTouchEvent(activity.createFakeTouchEvent())
        }
    }
}
