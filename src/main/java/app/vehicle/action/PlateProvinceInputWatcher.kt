/*
 * Moves entry from the province character field to the city field and starts the plate entry
 * chain. Once a province is entered and the field is focusable, the activity's provinceBoard is
 * dismissed and a synthetic touch is sent to the city field.
 */
package app.vehicle.action

import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity

/**
 * @类名：PlateProvinceInputWatcher
 * @包名：app.vehicle.action
 * @类说明：车牌省份汉字输入监听
 */
class PlateProvinceInputWatcher constructor(
    val activity : VehicleCheckActivity
) : VehicleCheckActivity.SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        // Text cleared to empty does nothing, so the board stays open.
        if (!TextUtils.isEmpty(s.toString())){
            if (activity.findViewById<EditText>(
                    ViewIds.et_vehicle_check_plate_province).isFocusable) {

                // The board is dismissed before the city field is touched, so the province picker
                // closes as the next field starts taking input.
                activity.provinceBoard.dismiss()

                val editText = activity.findViewById<EditText>(ViewIds.et_vehicle_check_plate_city)
                //设置自动按下
                editText.dispatchTouchEvent(activity.createFakeTouchEvent())
            }
        }
    }

}
