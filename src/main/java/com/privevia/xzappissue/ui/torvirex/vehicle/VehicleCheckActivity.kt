/*
 * Drives step 1 of the vehicle check. The user picks a vehicle type and plate colour through click
 * listeners, and types the plate across seven single-character fields. The province field uses its
 * own plate keyboard and the other six share another. observeViewModel reacts to
 * VehicleViewModel.uiState: the VEHICLE_CHECK_T tag copies plate, colour and type into mBundle and
 * opens UserCheckActivity with that bundle, while VEHICLE_CHECK_F shows the payload as a toast.
 * The fields plate, plateColor and vehicleType are shared state that the listeners can write and
 * putPlateToBundle reads.
 */
package com.privevia.xzappissue.ui.torvirex.vehicle

import app.vehicle.action.VehicleViewModel
import app.vehicle.action.*
import common.util.android.ext.functions.getViewModel
import android.annotation.SuppressLint
import android.content.Intent
import android.os.SystemClock
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Observer
import com.belrotra.keyboard.PlateInputKeyBoardDialogUtils
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import app.core.ViewIds
import ui.binding.ActivityVehicleCheckBinding
import app.torvirex.BaseTorviRexActivity
import com.privevia.xzappissue.ui.torvirex.user.UserCheckActivity
import app.login.ui.HintSpinnerAdapter
import common.util.ToastUtil
import mvvm.base.BaseViewModel

class VehicleCheckActivity : BaseTorviRexActivity<VehicleViewModel>(), View.OnKeyListener {
    
    /**
     * Set by the spinner in setupSpinner; passenger choices map to 1–4, truck choices to 11–15 or
     * 21–24.
     */
    var vehicleType = 0
    /**
     * VehCertUploadActivity also labels codes 4, 5, 6, 11 and 12 when this value arrives there as
     * vehColor.
     */
    var plateColor = 0  // 0蓝色，1黄色，2黑色，3白色
    lateinit var vehicleBoard: PlateInputKeyBoardDialogUtils
    lateinit var provinceBoard: PlateInputKeyBoardDialogUtils
    var plate = ""

    override fun initViewModel(): BaseViewModel =
        getViewModel(this, VehicleViewModel::class, null, null)

    override fun initData() {}

    override fun initView() {
        val binding = getBinding() as ActivityVehicleCheckBinding
        showStepProgress(1)

        // Both boards must be built here, before setupSpinner and the bindPlateInput calls,
        // because those reach them through lateinit fields and would throw if they were still
        // unset.
        vehicleBoard = PlateInputKeyBoardDialogUtils(this, 2)
        provinceBoard = PlateInputKeyBoardDialogUtils(this, 1)

        setupSpinner()

        // 车辆类型
        findViewById<TextView>(ViewIds.tv_vehicle_check_keche).setOnClickListener(PassengerCarTypeListener(this))
        findViewById<TextView>(ViewIds.tv_vehicle_check_huoche).setOnClickListener(TruckTypeListener(this))

        // 颜色
        findViewById<TextView>(ViewIds.tv_vehicle_check_plate_color_blue).setOnClickListener(BlueColorListener(this))
        findViewById<TextView>(ViewIds.tv_vehicle_check_plate_color_yellow).setOnClickListener(YellowColorListener(this))
        findViewById<TextView>(ViewIds.tv_vehicle_check_plate_color_green).setOnClickListener(GreenColorListener(this))
        findViewById<TextView>(ViewIds.tv_vehicle_check_plate_color_black).setOnClickListener(PlateColorBlackListener(this))
        findViewById<TextView>(ViewIds.tv_vehicle_check_plate_color_white).setOnClickListener(PlateColorWhiteListener(this))
        findViewById<TextView>(ViewIds.tv_vehicle_check_plate_color_red).setOnClickListener(PlateColorRedListener(this))
        findViewById<TextView>(ViewIds.tv_vehicle_check_plate_color_gradgreen).setOnClickListener(PlateColorGradGreenListener(this))
        findViewById<TextView>(ViewIds.tv_vehicle_border_grad_green_yellow).setOnClickListener(GradYellowGreenColorListener(this))
        findViewById<TextView>(ViewIds.tv_vehicle_check_plate_color_gradbluewhite).setOnClickListener(GradBlueWhiteColorListener(this))

        // 省份输入
        val etProvince = findViewById<EditText>(ViewIds.et_vehicle_check_plate_province)
        // Suppresses the system keyboard so that the touch listener can show the custom one
        // instead.
        provinceBoard.hideSystemSofeKeyboard(etProvince)
        etProvince.setOnTouchListener(PlateProvinceTouchListener(this, etProvince))
        etProvince.setOnKeyListener(this)

        // 车牌号码输入链
        bindPlateInput(findViewById(ViewIds.et_vehicle_check_plate_city), findViewById(ViewIds.et_vehicle_check_plate_province))
        bindPlateInput(findViewById(ViewIds.et_vehicle_check_plate_num_1), findViewById(ViewIds.et_vehicle_check_plate_city))
        bindPlateInput(findViewById(ViewIds.et_vehicle_check_plate_num_2), findViewById(ViewIds.et_vehicle_check_plate_num_1))
        bindPlateInput(findViewById(ViewIds.et_vehicle_check_plate_num_3), findViewById(ViewIds.et_vehicle_check_plate_num_2))
        bindPlateInput(findViewById(ViewIds.et_vehicle_check_plate_num_4), findViewById(ViewIds.et_vehicle_check_plate_num_3))
        bindPlateInput(findViewById(ViewIds.et_vehicle_check_plate_num_5), findViewById(ViewIds.et_vehicle_check_plate_num_4))

        // TextWatchers
        findViewById<EditText>(ViewIds.et_vehicle_check_plate_province).addTextChangedListener(PlateProvinceInputWatcher(this))
        findViewById<EditText>(ViewIds.et_vehicle_check_plate_city).addTextChangedListener(PlateCityInputWatcher(this))
        findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_1).addTextChangedListener(PlateNum1InputWatcher(this))
        findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_2).addTextChangedListener(PlateNum2InputWatcher(this))
        findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_3).addTextChangedListener(PlateNum3InputWatcher(this))
        findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_4).addTextChangedListener(PlateNum4InputWatcher(this))

        // 确认按钮
        findViewById<TextView>(ViewIds.tv_vehicle_check_confirm_read).setOnClickListener(ConfirmReadHideListener(this))
        findViewById<TextView>(ViewIds.tv_vehicle_check_confirm_read_swoosh).setOnClickListener(ConfirmReadShowListener(this))
        findViewById<TextView>(ViewIds.btn_vehicle_check_confirm).setOnClickListener(VehicleCheckSubmitListener(this))
    }

    override fun observeViewModel() {
        // The progress indicator follows state.loading on every emission, whatever the tag; tags
        // other than the two below are ignored.
        getViewModel().uiState.observe(this, Observer { state ->
            if (state.loading) showProgress() else hideProgress()

            when (state.tag) {
                "VEHICLE_CHECK_T" -> {
                    // Must run before putExtras, which copies the bundle as it is at that moment,
                    // so any key written later would not reach UserCheckActivity.
                    putPlateToBundle()
                    val intent = Intent(this, UserCheckActivity::class.java)
                    intent.putExtras(mBundle)
                    startActivity(intent)
                }
                "VEHICLE_CHECK_F" -> ToastUtil.showToast(this, "${state.payload}")
            }
        })
    }

    /**
     * Called from initView, so it sees the initial visibility of tv_confirm_keche and
     * tv_confirm_houche. A spinner adapter is bound only when exactly one of them is VISIBLE and
     * the other INVISIBLE; in any other case the spinner keeps no adapter and vehicleType stays 0.
     */
    fun setupSpinner() {
        val passengerTypes = resources.getStringArray(R.array.type_1)
        val truckTypes = resources.getStringArray(R.array.type_2)
        val passengerAdapter = HintSpinnerAdapter(this, R.layout.spinner_base_layout, passengerTypes, R.layout.spinner_base_item)
        val truckAdapter = HintSpinnerAdapter(this, R.layout.spinner_base_layout, truckTypes, R.layout.spinner_base_item)

        fun bindTypeSpinner(adapter: HintSpinnerAdapter, types: IntArray) {
            findViewById<Spinner>(ViewIds.vehicleTypeSp).apply {
                this.adapter = adapter
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: android.view.View?, pos: Int, id: Long) {
                        // position 0 leaves the current type unchanged
                        if (pos in 1..types.size) {
                            vehicleType = types[pos - 1]
                        }
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }
        }

        val kecheVis = findViewById<TextView>(ViewIds.tv_confirm_keche).visibility == android.view.View.VISIBLE
        if (kecheVis && findViewById<TextView>(ViewIds.tv_confirm_houche).visibility == android.view.View.INVISIBLE) {
            bindTypeSpinner(passengerAdapter, intArrayOf(1, 2, 3, 4))
        } else if (findViewById<TextView>(ViewIds.tv_confirm_keche).visibility == android.view.View.INVISIBLE &&
            findViewById<TextView>(ViewIds.tv_confirm_houche).visibility == android.view.View.VISIBLE) {
            bindTypeSpinner(truckAdapter, intArrayOf(11, 12, 13, 14, 15, 21, 22, 23, 24))
        }
    }

    /**
     * Plate and type are each written under two keys. vehiclePlate and vehColor are what
     * VehCertUploadActivity reads to build its label.
     */
    fun putPlateToBundle() {
        mBundle.putString("vehPlate", plate)
        mBundle.putString("vehiclePlate", plate)
        mBundle.putInt("vehColor", plateColor)
        mBundle.putInt("vehicleType_vehcheck", vehicleType)
        mBundle.putInt("type", vehicleType)
    }

    /**
     * Builds an ACTION_UP event at (0, 0) with down time now and event time 100 ms later, and with
     * no meta state.
     */
    fun createFakeTouchEvent(): MotionEvent =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0f, 0f, 0)

    /**
     * Every key is logged. A DEL key is always consumed (true), even when v matches none of the
     * listed fields, while other keys return false so they are handled normally.
     */
    override fun onKey(v: android.view.View?, keyCode: Int, event: KeyEvent?): Boolean {
        LogUtil.w("VehicleCheckActivity", "onkey$v$keyCode$event")
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Each field is matched to the one before it in the plate, and the synthetic touch is
            // sent there; the province field has no predecessor and so gets no case.
            when (v) {
                findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_5) -> findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_4).dispatchTouchEvent(createFakeTouchEvent())
                findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_4) -> findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_3).dispatchTouchEvent(createFakeTouchEvent())
                findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_3) -> findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_2).dispatchTouchEvent(createFakeTouchEvent())
                findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_2) -> findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_1).dispatchTouchEvent(createFakeTouchEvent())
                findViewById<EditText>(ViewIds.et_vehicle_check_plate_num_1) -> findViewById<EditText>(ViewIds.et_vehicle_check_plate_city).dispatchTouchEvent(createFakeTouchEvent())
                findViewById<EditText>(ViewIds.et_vehicle_check_plate_city) -> findViewById<EditText>(ViewIds.et_vehicle_check_plate_province).dispatchTouchEvent(createFakeTouchEvent())
            }
            return true
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindPlateInput(editText: EditText, before: EditText) {
        vehicleBoard.hideSystemSofeKeyboard(editText)
        // Only ACTION_DOWN opens the custom board on this field, records the preceding field and
        // puts the cursor at the end. Returning false lets the EditText still handle the touch
        // itself.
        editText.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
            vehicleBoard.show(editText)
            vehicleBoard.upDateBeforeEditText(before)
            editText.setSelection(editText.text.length)
            false
        }
    }

    override fun getLayoutId() = R.layout.activity_vehicle_check

    /**
     * Empty bodies for the two callbacks that are not needed, so subclasses only implement
     * afterTextChanged.
     */
    abstract class SimpleTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
