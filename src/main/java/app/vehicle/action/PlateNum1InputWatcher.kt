/*
 * Moves entry from the first plate character field to the second. When the first field gains text
 * and is focusable, a touch from the activity's createFakeTouchEvent is sent to the second field,
 * and that field's own watcher continues the chain.
 */
package app.vehicle.action

import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

/**
 * @类名：PlateNum1InputWatcher
 * @包名：app.vehicle.action
 * @类说明：车牌第一位字符输入监听
 */
class PlateNum1InputWatcher constructor(
    val activity : VehicleCheckActivity
) : VehicleCheckActivity.SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        // Text deleted down to empty does not move focus, and a first field that is not focusable
        // blocks the jump as well.
        if (!TextUtils.isEmpty(s.toString())){
            if (activity.findViewById<EditText>(
                    ViewIds.et_vehicle_check_plate_num_1).isFocusable) {

                val editText = activity.findViewById<EditText>(
                    ViewIds.et_vehicle_check_plate_num_2)
                //设置自动按下
                editText.dispatchTouchEvent(activity.createFakeTouchEvent())
            }
        }
    }
}
