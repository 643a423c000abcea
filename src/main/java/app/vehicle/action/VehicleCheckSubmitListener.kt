/*
 * Validates the vehicle check form on submit and, when it passes, starts a VehicleCheckCoroutine
 * on the view model's IO dispatcher. It first builds activity.plate from seven text fields, then
 * checks the vehicle type, the plate and the agreement tick in that order. The conditions exclude
 * one another, so a click shows at most one toast, the one for the first missing item.
 */
package app.vehicle.action

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.core.ViewIds
import com.privevia.xzappissue.ui.torvirex.vehicle.VehicleCheckActivity
import common.util.ToastUtil
import kotlinx.coroutines.launch

class VehicleCheckSubmitListener(private val activity: VehicleCheckActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Fields are joined with no separator, so "A", "B", "1", "2", "3", "4" and "5" give
        // "AB12345". The plate is empty only when all seven fields are empty.
        activity.plate = activity.findViewById<EditText>(ViewIds.et_vehicle_check_plate_province).text.toString() +
                activity.findViewById<EditText>(ViewIds.et_vehicle_check_plate_city).text.toString() +
                activity.findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_1).text.toString() +
                activity.findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_2).text.toString() +
                activity.findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_3).text.toString() +
                activity.findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_4).text.toString() +
                activity.findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_5).text.toString()

        // vehicleType 0: no toll vehicle type chosen yet
        if (activity.vehicleType == 0) {
            ToastUtil.showMessage(activity, "请选择收费车型", "确定")
        }
        if (activity.plate == ""
            && activity.vehicleType != 0
        ) {
            ToastUtil.showMessage(activity, "请输入车辆车牌", "确定")
        }
        // The ticked confirm-read view being VISIBLE, as ConfirmReadHideListener leaves it, is the
        // accepted-agreement state.
        if ((activity.findViewById<TextView>(ViewIds.tv_vehicle_check_confirm_read_swoosh).visibility == View.VISIBLE
                    && activity.plate != ""
                    && activity.vehicleType != 0)
        ) {
            // Values are copied to locals on the main thread, so the IO job works on a snapshot
            // and later taps that change the activity's fields don't reach it. viewModelScope
            // cancels the job when the view model is cleared.
            val viewModel = activity.viewModel
            val plate = activity.plate
            val plateColor = activity.plateColor
            val vehicleType = activity.vehicleType
            viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                VehicleCheckCoroutine(viewModel, plate, plateColor, vehicleType).run()
            }
        } else if (activity.findViewById<TextView>(ViewIds.tv_vehicle_check_confirm_read_swoosh)
                .visibility == View.INVISIBLE
            && activity.plate != ""
            && activity.vehicleType != 0
        ) {
            ToastUtil.showMessage(activity, "请勾选阅读协议", "确定")
        }
    }
}
