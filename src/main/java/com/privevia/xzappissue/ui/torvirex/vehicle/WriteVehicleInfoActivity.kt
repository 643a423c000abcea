/*
 * Runs the first step of the vehicle-information form. initView fills four hint spinners from
 * string arrays and preselects the vehicle type and owner ID type from codes held in mBundle. It
 * also shows the plate with a colour label and prefills the owner ID number and name.
 * saveFormToBundle works the other way: it reads the text fields and spinner positions back into
 * mBundle and turns the type and ownerIdType positions back into codes. mBundle is the state both
 * directions share, and later steps read the same keys. The spinners get their adapters only in
 * initView, so saving assumes initView has already run.
 */
package com.privevia.xzappissue.ui.torvirex.vehicle

import app.vehicle.action.VehicleViewModel
import app.vehicle.action.*
import androidx.lifecycle.Observer
import com.privevia.xzappissue.R
import ui.binding.ActivityWriteVehicleInfoBinding
import app.torvirex.BaseTorviRexActivity
import app.login.ui.HintSpinnerAdapter
import mvvm.base.BaseViewModel
import kotlinx.android.synthetic.main.activity_write_vehicle_info.*
import common.util.android.ext.functions.getViewModel

class WriteVehicleInfoActivity : BaseTorviRexActivity<VehicleViewModel>() {

    override fun createViewModel(): BaseViewModel = getViewModel(VehicleViewModel::class, null, null)

    override fun initView() {
        val binding = mBinding as ActivityWriteVehicleInfoBinding
        showStepProgress(2)

        registerDateTv.setOnClickListener(RegisterDateClickListener(this))
        issueDate.setOnClickListener(IssueDateClickListener(this))

        val typeData = resources.getStringArray(R.array.type)

        val vehicleTypeAdapter = HintSpinnerAdapter(
                context = this,
                hintLayoutId = R.layout.spinner_base_layout,
                items = typeData,
                itemLayoutId = R.layout.spinner_base_item
        )
        typeSp.adapter = vehicleTypeAdapter

        // Maps the bundle type code to a spinner position. Codes 1-4 sit at positions 1-4, and
        // 11-15 then 21-24 follow at 5-13, so type 12 selects position 6. Any unknown code selects
        // 1, the first real item after the hint. A missing key also selects 1, because getInt
        // returns 0 for it.
        typeSp.setSelection(
                when (mBundle.getInt("type")) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    4 -> 4
                    11 -> 5
                    12 -> 6
                    13 -> 7
                    14 -> 8
                    15 -> 9
                    21 -> 10
                    22 -> 11
                    23 -> 12
                    24 -> 13
                    else -> 1
                }, true
        )

        // isPersonalOwner decides between the personal and company ID type lists, and also how certifiType
        // is mapped below.
        val idTypeData = if (isPersonalOwner()) resources.getStringArray(R.array.personal_idType)
        else resources.getStringArray(R.array.company_idType)

        val ownerIdTypeAdapter = HintSpinnerAdapter(
                this,
                R.layout.spinner_base_layout_torvirex,
                items = idTypeData,
                itemLayoutId = R.layout.spinner_base_item
        )
        ownerIdTypeSp.adapter = ownerIdTypeAdapter
        // Personal owners get certifiType plus one. For company owners, certifiType 218 selects
        // position 8. Any company code outside the nine listed, including a missing key read as 0,
        // selects position 1.
        ownerIdTypeSp.setSelection(
                when {
                    isPersonalOwner() -> {
                        bundleCertifiTypePosition()
                    }
                    else -> {
                        /**
                         * 企业证件类型范围101-106，217-219，共9种
                         */
                        when (mBundle.getInt("certifiType")) {
                            101 -> 1
                            102 -> 2
                            103 -> 3
                            104 -> 4
                            105 -> 5
                            106 -> 6
                            217 -> 7
                            218 -> 8
                            219 -> 9
                            else -> 1
                        }

                    }
                }, true
        )

        // useCharacter and vehUserType get no preselection, so both open on the hint until the
        // user picks an item.
        val useCharacterData = resources.getStringArray(R.array.useCharacter)
        val useCharacterAdapter = HintSpinnerAdapter(
                context = this,
                hintLayoutId = R.layout.spinner_base_layout,
                items = useCharacterData,
                itemLayoutId = R.layout.spinner_base_item
        )
        useCharacterSp.adapter = useCharacterAdapter

        val vehUserTypeData = resources.getStringArray(R.array.vehUserType)
        val vehUserTypeAdapter = HintSpinnerAdapter(
                context = this,
                hintLayoutId = R.layout.spinner_base_layout,
                items = vehUserTypeData,
                itemLayoutId = R.layout.spinner_base_item
        )
        vehUserTypeSp.adapter = vehUserTypeAdapter

        // The next button's listener receives this activity. saveFormToBundle is public and is not
        // called anywhere in this class.
        tvVehInfoFirst.setOnClickListener(WriteVehicleInfoNextClickListener(this))

        // A missing plate becomes an empty string, which fails the check below and leaves
        // tvIvVehPlate unchanged.
        val plateNum = mBundle.getString("vehiclePlate") ?: ""

        if (plateNum.isNotBlank() && plateNum.length > 2) {
            // A dot goes after the first two characters, so a seven-character plate AB12345
            // becomes AB.12345. Requiring a length over 2 keeps insert(2) in range and leaves text
            // after the dot.
            val vehPlateNumber = StringBuilder(plateNum).insert(2, ".").toString()
            // Any colour code without a label gives an empty string, so the shown text then ends
            // in a trailing space.
            val vehicleColor = when (mBundle.getInt("vehColor")) {
                0 -> "蓝色"
                1 -> "黄色"
                2 -> "黑色"
                3 -> "白色"
                4 -> "渐变绿色"
                5 -> "黄绿双拼色"
                6 -> "蓝白渐变色"
                11 -> "绿色"
                12 -> "红色"
                else -> ""

            }
            tvIvVehPlate.text = "$vehPlateNumber $vehicleColor"
        }
        // These are read from certifiNo and accountName, but saveFormToBundle writes them back
        // under ownerIdNum and ownerName.
        ownerIdNumEt.setText(mBundle.getString("certifiNo"))
        ownerNameEt.setText(mBundle.getString("accountName"))


    }

    // Personal certificate types are stored zero-based; spinner position 0 is the hint
    private fun bundleCertifiTypePosition() = mBundle.getInt("certifiType") + 1

    /**
     * Only isLoading is used from each uiState value, and the progress indicator is shown or
     * hidden to match it.
     */
    override fun observeViewModel() {
        viewModel.uiState.observe(this, Observer { value ->
            val (isLoading, message) = value
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_write_vehicle_info

    override fun onDestroyHook() {

    }

    //将这一页数据保存到bundle
    fun saveFormToBundle() {
        mBundle.putString("ownerName", ownerNameEt.text.toString())
        // Turns the spinner position back into an ownerIdType code. On the personal list only
        // positions 1-5 have a code; on the company list positions 1-6 give 101-106 and 7-9 give
        // 217-219. The hint (0) and any later position store -1.
        val idType = run {
            // Worked example on the company list: position 3 stores 103 and position 8 stores 218,
            // the codes that initView maps back to positions 3 and 8.
            if (!isPersonalOwner()) return@run when (val position = ownerIdTypeSp.selectedItemPosition) { in 1..6 -> position + 100; in 7..9 -> position + 210; else -> -1 }
            when (ownerIdTypeSp.selectedItemPosition) {
                1 -> 0
                2 -> 24
                3 -> 25
                4 -> 26
                5 -> 27
                else -> -1
            }
        }
        mBundle.putInt("ownerIdType", idType)
        // Spinner positions 1-13 back to the type codes the selection in initView maps from.
        if (typeSp.selectedItemPosition > 0) mBundle.putInt("type", intArrayOf(1, 2, 3, 4, 11, 12, 13, 14, 15, 21, 22, 23, 24)[typeSp.selectedItemPosition - 1])
        mBundle.putString("ownerIdNum", ownerIdNumEt.text.toString())
        mBundle.putString("ownerTel", ownerTelEt.text.toString())
        // address is always stored as an empty string, whatever the form shows.
        mBundle.putString("address", "")
        mBundle.putString("contact", contactEt.text.toString())
        mBundle.putString("vehicleType", vehicleTypeEt.text.toString())
        mBundle.putString("vehicleModel", vehicleModelEt.text.toString())
        // Both stored as the raw spinner position, so 0 means the hint is still selected.
        mBundle.putInt("useCharacter", useCharacterSp.selectedItemPosition)
        mBundle.putInt("vehUserType", vehUserTypeSp.selectedItemPosition)
        mBundle.putString("vin", vinEt.text.toString())
        mBundle.putString("engineNum", engineNumEt.text.toString())
        // Both dates are stored as the text the views show, with no parsing or checking.
        mBundle.putString("registerDate", registerDateTv.text.toString())
        mBundle.putString("issueDate", issueDate.text.toString())
    }

}
