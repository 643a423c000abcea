/*
 * Moves entry from the second plate character field to the third. When the second field gains text
 * and is focusable, a touch from the activity's createFakeTouchEvent is sent to the third field,
 * and that field's own watcher continues the chain.
 */
package app.vehicle.action

import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

/**
 * @类名：PlateNum2InputWatcher
 * @包名：app.vehicle.action
 * @类说明：车牌第二位字符输入监听
 */
class PlateNum2InputWatcher constructor(
    val activity : VehicleCheckActivity
) : VehicleCheckActivity.SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        // Clearing the field to empty keeps focus in place, and a second field that is not
        // focusable also blocks the jump.
        if (!TextUtils.isEmpty(s.toString())){
            if (activity.findViewById<EditText>(
                    ViewIds.et_vehicle_check_plate_num_2).isFocusable) {

                val editText = activity.findViewById<EditText>(
                    ViewIds.et_vehicle_check_plate_num_3)
                //设置自动按下
                editText.dispatchTouchEvent(activity.createFakeTouchEvent())
            }
        }
    }
}
