/*
 * Moves entry from the plate city field to the first plate character field. Once the city field
 * holds text and is focusable, a touch made by the activity's createFakeTouchEvent is sent to the
 * next field, and that field's own watcher continues the chain.
 */
package app.vehicle.action

import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

/**
 * @类名：PlateCityInputWatcher
 * @包名：app.vehicle.action
 * @类说明：车牌城市编码输入监听
 */
class PlateCityInputWatcher constructor(
    val activity : VehicleCheckActivity
) : VehicleCheckActivity.SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        // Clearing the field to empty leaves focus where it is, and a city field that is not
        // focusable also blocks the jump.
        if (!TextUtils.isEmpty(s.toString())){
            if (activity.findViewById<EditText>(
                    ViewIds.et_vehicle_check_plate_city).isFocusable) {

                val editText = activity.findViewById<EditText>(
                    ViewIds.et_vehicle_check_plate_num_1)
                //设置自动按下
                editText.dispatchTouchEvent(activity.createFakeTouchEvent())
            }
        }
    }
}
