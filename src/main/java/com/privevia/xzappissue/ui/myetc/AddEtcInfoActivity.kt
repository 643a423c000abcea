/*
 * Form screen for adding a vehicle's plate and card details, driven by EtcInfoViewModel. The
 * activity observes uiState to toggle the progress indicator, locks the plate inputs once the
 * vehicle check succeeds, and closes once binding succeeds. It also turns colorSelection into
 * plateColor codes. Plate entry uses two custom keyboards, one for the number and one for the
 * province, and PlateTouchListener dismisses one before showing the other. Back runs exitEditing,
 * which either leaves the screen or resets the view model and unlocks the inputs.
 */
package com.privevia.xzappissue.ui.myetc

import org.koin.androidx.viewmodel.ext.android.getViewModel
import common.util.android.ext.functions.getViewModel
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import app.core.ViewIds
import app.base.BaseVmActivity
import ui.binding.VehiclePlateBindingBase
import app.bindcard.ExitEditingClickListener
import app.bindcard.EtcInfoViewModel
import app.login.ui.HintSpinnerAdapter
import com.belrotra.keyboard.PlateInputKeyBoardDialogUtils
import com.privevia.xzappissue.R
import common.util.ToastUtil
import mvvm.base.BaseViewModel

/**
 * 添加ETC信息
 */
class AddEtcInfoActivity : BaseVmActivity<EtcInfoViewModel>() {
    /**
     * These forward to the activity's own progress and exit methods; the uiState observer uses the
     * progress pair.
     */
    companion object {
        fun callHideProgress(activity: AddEtcInfoActivity) {
            activity.hideProgress()
        }
        fun callShowProgress(activity: AddEtcInfoActivity) {
            activity.showProgress()
        }
        fun callExit(activity: AddEtcInfoActivity) {
            activity.exitEditing()
        }
        /**
         * @param keyBoard 要弹出的键盘
         * @param type 输入类型 一项为0 省份为1
         * @param reopenType 当前弹出键盘类型
         * @param editText 当前正在编辑的输入框
         */
        private fun showPlateInputKeyBoard(keyBoard :PlateInputKeyBoardDialogUtils, type :Int, reopenType: Int, editText: AppCompatEditText){
            keyBoard.show(editText)
        }
    }
    override fun createViewModel(): BaseViewModel {
        return getViewModel(this, EtcInfoViewModel::class, null, null)
    }

    override fun observeViewModel() {
        val vm = getViewModel<EtcInfoViewModel>()
        // Each emission first syncs the progress indicator with loading, then acts on event; any
        // event other than the two checked here only affects progress.
        vm.uiState.observe(this, Observer<BaseViewModel.UiState> { uiState ->
            if (uiState.loading) {
                callShowProgress(this)
            } else {
                callHideProgress(this)
            }
            // The four inputs disabled here are exactly the ones exitEditing re-enables, so keep
            // both lists in step.
            if (uiState.event == "CAR_CHECK_SUCCESS") {
                //检查通过后禁用车牌相关视图
                val vSpVehicle = findViewById<AppCompatSpinner>(ViewIds.sp_vehicle_color)
                vSpVehicle.isEnabled = false
                val vEdvPlateNumber = findViewById<AppCompatEditText>(ViewIds.et_vehicle_plate)
                vEdvPlateNumber.isEnabled = false
                val vEdvProvince = findViewById<AppCompatEditText>(ViewIds.et_veh_province)
                vEdvProvince.isEnabled = false
                val vSpVehicleType = findViewById<AppCompatSpinner>(ViewIds.sp_vehicle_type)
                vSpVehicleType.isEnabled = false
            } else if (uiState.event == "BIND_CARD_SUCCESS") {
                finish()
            }
        })
        // Maps the spinner position to a plate colour code, for example 1 → 0 and 8 → 11. Codes 7
        // to 10 are skipped. Position 0 and positions above 9 leave plateColor unchanged. These
        // codes match the colour table in EtcDetailActivity.
        vm.colorSelection.observe(this) { position ->
            when(position){
                1->{vm.plateColor = 0}//蓝
                2->{vm.plateColor = 1}//黄
                3->{vm.plateColor = 2}//黑
                4->{vm.plateColor = 3}//白
                5->{vm.plateColor = 4}//渐变绿
                6->{vm.plateColor = 5}//黄绿双拼
                7->{vm.plateColor = 6}//蓝白渐变
                8->{vm.plateColor = 11}//绿
                9->{vm.plateColor = 12}//红
            }
        }
    }

    override fun initViews() {
        val vTvTitle = findViewById<TextView>(ViewIds.titleText)
        vTvTitle.text = "添加卡签信息"
        // The binding receives the view model so the layout's expressions are bound to it.
        val binding = getBinding<VehiclePlateBindingBase>()
        binding.viewModel = getViewModel<EtcInfoViewModel>()

        val vehicleColors = resources.getStringArray(R.array.vehicle_color)
        val vehicleColorAdapter: ArrayAdapter<String> =
            HintSpinnerAdapter(this, R.layout.spinner_base_layout, vehicleColors, R.layout.spinner_base_item)
        vehicleColorAdapter.setDropDownViewResource(R.layout.spinner_base_item)
        val spVehicleColor = findViewById<AppCompatSpinner>(ViewIds.sp_vehicle_color)
        spVehicleColor.adapter = vehicleColorAdapter

        val vehicleTypes = resources.getStringArray(R.array.type)
        val vehicleTypeAdapter: ArrayAdapter<String> =
            HintSpinnerAdapter(this, R.layout.spinner_base_layout, vehicleTypes, R.layout.spinner_base_item)
        val spVehicleType = findViewById<AppCompatSpinner>(ViewIds.sp_vehicle_type)
        spVehicleType.adapter = vehicleTypeAdapter

        val titleLeft = findViewById<ImageView>(ViewIds.titleLeft)
        titleLeft.setOnClickListener(ExitEditingClickListener(this))

        val edVehProvince = findViewById<AppCompatEditText>(ViewIds.et_veh_province)
        val vEdvPlateNumber = findViewById<AppCompatEditText>(ViewIds.et_vehicle_plate)
        // Keyboard type 0 serves the plate number and type 1 the province, the same numbers
        // PlateTouchListener uses for those fields.
        val dialogNumber = PlateInputKeyBoardDialogUtils(this, 0)
        dialogNumber.hideSystemSofeKeyboard(vEdvPlateNumber)
        val dialogProvince = PlateInputKeyBoardDialogUtils(this, 1)
        dialogProvince.hideSystemSofeKeyboard(edVehProvince)
        // Each field's listener dismisses the other keyboard and shows its own; the arrow (type 2)
        // also opens the province keyboard, for the province field.
        vEdvPlateNumber.setOnTouchListener(PlateTouchListener(0 ,dialogProvince ,dialogNumber ,vEdvPlateNumber) )
        edVehProvince.setOnTouchListener(PlateTouchListener(1 ,dialogNumber ,dialogProvince ,edVehProvince))
        val vIvArrow = findViewById<AppCompatImageView>(ViewIds.iv_province_arrow)
        vIvArrow.setOnTouchListener(PlateTouchListener(2 ,dialogNumber ,dialogProvince , edVehProvince))
    }

    class PlateTouchListener(private val inputType:Int,private val hideDialog:PlateInputKeyBoardDialogUtils,private val showDialog:PlateInputKeyBoardDialogUtils,private val editText: AppCompatEditText): View.OnTouchListener {
        /**
         * Acts on touch-down only, dismissing hideDialog before showing showDialog for editText.
         */
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            if (event.action != MotionEvent.ACTION_DOWN) return false
            hideDialog.keyboardDialog?.setOnCancelListener (null)
            hideDialog.dismiss()
            val inType: Int
            // Arrow taps with the province keyboard closed post the show 10 ms later with reopen
            // type 0. Every other case shows at once, with KEYBOARD_VERITY_CODE when hideDialog
            // has a dialog and -1 when it has none.
            if(inputType == 2 && showDialog.keyboardDialog?.isShowing != true){
                inType = 0
                Handler(Looper.getMainLooper()).postDelayed({
                    showPlateInputKeyBoard(showDialog,inputType,inType,editText)
                },10)
            } else {
                inType = if(hideDialog.keyboardDialog != null) {
                    showDialog.KEYBOARD_VERITY_CODE
                } else {
                    -1
                }
                showPlateInputKeyBoard(showDialog,inputType,inType,editText)
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_etc_info
    }

    override fun afterInit() {
    }

    /**
     * When verifyEnabled is set, back behaves normally and the activity closes. Otherwise the view
     * model is reset and the inputs locked after CAR_CHECK_SUCCESS are re-enabled, so the user
     * stays on the screen and can enter a plate again.
     */
    fun exitEditing() {
        val vm = getViewModel<EtcInfoViewModel>()
        if (vm.verifyEnabled) {
            // This calls super because this class's onBackPressed routes back here and would
            // recurse.
            super.onBackPressed()
            return
        }
        vm.reset()
        //恢复重新输入时涉及的视图控件状态
        val vSpVehicle = findViewById<AppCompatSpinner>(ViewIds.sp_vehicle_color)
        vSpVehicle.isEnabled = true
        val vEdvPlateNumber = findViewById<AppCompatEditText>(ViewIds.et_vehicle_plate)
        vEdvPlateNumber.isEnabled = true
        val vEdvProvince = findViewById<AppCompatEditText>(ViewIds.et_veh_province)
        vEdvProvince.isEnabled = true
        val vSpVehicleType = findViewById<AppCompatSpinner>(ViewIds.sp_vehicle_type)
        vSpVehicleType.isEnabled = true
    }

    /**
     * 返回键交由 exitEditing 处理
     * @see exitEditing()
     */
    override fun onBackPressed() {
        exitEditing()
    }
}
