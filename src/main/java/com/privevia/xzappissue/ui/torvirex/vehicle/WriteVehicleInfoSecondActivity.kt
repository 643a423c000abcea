/*
 * Runs the second step of the vehicle-information form and submits the whole form. initView shows
 * the permitted-weight row only for type codes of 101 and above, and wires the back and next
 * buttons to listeners that receive this activity. submitVehicleInfo writes this page's values
 * into mBundle, then reads them back together with the values the earlier step stored. It also
 * loads the front and back certificate images from file paths held in the bundle and launches
 * VehicleAddCoroutine with everything. observeViewModel moves on to the signing step once uiState
 * carries the vehicleAdd_T tag.
 */
package com.privevia.xzappissue.ui.torvirex.vehicle

import app.vehicle.action.VehicleViewModel
import app.vehicle.action.*
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import ui.binding.VehicleSwitchBinding
import app.torvirex.BaseTorviRexActivity
import mvvm.base.BaseViewModel
import kotlinx.android.synthetic.main.activity_write_vehicle_info_second.*
import kotlinx.coroutines.launch
import common.util.android.ext.functions.getViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class WriteVehicleInfoSecondActivity : BaseTorviRexActivity<VehicleViewModel>() {

    override fun getLayoutId() = R.layout.activity_write_vehicle_info_second

    override fun createViewModel(): BaseViewModel = getViewModel(VehicleViewModel::class, null, null)

    override fun initView() {
        val binding = mBinding as VehicleSwitchBinding
        showStepProgress(2)
        // This only logs whether type is below 5 and has no effect on the layout.
        LogUtil.i("BaseTorviRexAcitivity", "is keche ${mBundle.getInt("type") < 5}")

        // A missing type reads as 0, so in that case the row stays hidden.
        if (mBundle.getInt("type") >= 101) {
            llPermittedWeight.visibility = View.VISIBLE
        } else {
            llPermittedWeight.visibility = View.GONE
        }

        // Both listeners receive this activity. submitVehicleInfo is public and is not called
        // anywhere in this class.
        tvVehSecondLast.setOnClickListener(SecondActivityBackClickListener(this))
        tvVehSecondNext.setOnClickListener(WriteInfoClickListener(this))
    }

    /**
     * The bundle writes below must happen before the reads inside viewModel.run, because those
     * reads take approvedCount and the other values from the same keys.
     */
    fun submitVehicleInfo() {
        // fileNum is always empty and is passed to VehicleAddCoroutine as fileNum.
        mBundle.putString("fileNum", "")
        // Each numeric field but permittedWeight goes through toInt(). If the text is blank or not a
        // number, NumberFormatException is thrown, the rest of this method does not run, and nothing
        // is submitted.
        mBundle.putInt("approvedCount", approvedCountEt.text.toString().toInt())
        mBundle.putInt("totalMass", totalMassEt.text.toString().toInt())
        mBundle.putInt("maintenanceMass", maintenanceMassEt.text.toString().toInt())
        // This is read whether or not llPermittedWeight is visible; hidden and blank it is 0.
        mBundle.putInt("permittedWeight", parseIntOrZero(permittedWeightEt.text.toString()))
        mBundle.putInt("vehLength", vehLengthEt.text.toString().toInt())
        mBundle.putInt("vehWidth", vehWidthEt.text.toString().toInt())
        mBundle.putInt("vehHeight", vehHeightEt.text.toString().toInt())
        mBundle.putInt("permittedTowWeight", permittedTowWeightEt.text.toString().toInt())
        mBundle.putString("testRecord", testRecordEt.text.toString())
        mBundle.putInt("wheelCount", wheelCountEt.text.toString().toInt())
        mBundle.putInt("axleCount", axleCountEt.text.toString().toInt())
        mBundle.putInt("axleDistance", axleDistanceEt.text.toString().toInt())
        mBundle.putInt("axisType", axisTypeEt.text.toString().toInt())
        mBundle.putInt("vehClass", vehClassEt.text.toString().toInt())
        mBundle.putString("vehFeature", vehFeatureEt.text.toString())


        // Inside run, this is the view model, which this@run passes to VehicleAddCoroutine. Every
        // value is first read from mBundle into a local, with a missing string read as an empty
        // string and a missing int as 0. The coroutine then uses only these locals.
        viewModel.run {
            val vehiclePlate = mBundle.getString("vehPlate") ?: ""
            val color = mBundle.getInt("vehColor")
            val type = mBundle.getInt("type")
            val ownerName = mBundle.getString("ownerName") ?: ""
            val ownerIdType = mBundle.getInt("ownerIdType")
            val ownerIdNum = mBundle.getString("ownerIdNum") ?: ""
            val ownerTel = mBundle.getString("ownerTel") ?: ""
            val ownerAddress = mBundle.getString("address") ?: ""
            val contact = mBundle.getString("contact") ?: ""
            val vehicleType = mBundle.getString("vehicleType") ?: ""
            val vehicleModel = mBundle.getString("vehicleModel") ?: ""
            val useCharacter = mBundle.getInt("useCharacter")
            val vin = mBundle.getString("vin") ?: ""
            val engineNum = mBundle.getString("engineNum") ?: ""
            val registerDate = mBundle.getString("registerDate") ?: ""
            val issueDate = mBundle.getString("issueDate") ?: ""
            val fileNum = mBundle.getString("fileNum") ?: ""
            val approvedCount = mBundle.getInt("approvedCount")
            val totalMass = mBundle.getInt("totalMass")
            val maintenanceMass = mBundle.getInt("maintenanceMass")
            val permittedWeight = mBundle.getInt("permittedWeight")
            val vehLength = mBundle.getInt("vehLength")
            val vehWidth = mBundle.getInt("vehWidth")
            val vehHeight = mBundle.getInt("vehHeight")
            val permittedTowWeight = mBundle.getInt("permittedTowWeight")
            val testRecord = mBundle.getString("testRecord") ?: ""
            val wheelCount = mBundle.getInt("wheelCount")
            val axleCount = mBundle.getInt("axleCount")
            val axleDistance = mBundle.getInt("axleDistance")
            val axisType = mBundle.getInt("axisType")
            val vehClass = mBundle.getInt("vehClass")
            val vehFeature = mBundle.getString("vehFeature") ?: ""
            val vehUserType = mBundle.getInt("vehUserType")
            val frontPath = mBundle.getString("vehCertFrontPath") ?: ""
            val  vehCertFrontFile= File(frontPath)
            // If the file is missing, the exception is caught and logged, the stream is null and the
            // image is sent as "".
            val vehCertFrontFis = try {
                FileInputStream(vehCertFrontFile)

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
            // decodeStream returns null for a null stream or for data it cannot decode. In either
            // case compress is skipped, the output stream stays empty and the image string is
            // empty.
            val vehCertFrontBm = BitmapFactory.decodeStream(vehCertFrontFis)
            val vehCertFrontByteArrayOutputStream = ByteArrayOutputStream()
            // Quality 100 is the highest JPEG setting. Whatever format the file was in is
            // re-encoded as JPEG.
            vehCertFrontBm?.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                vehCertFrontByteArrayOutputStream
                )
            // Base64.DEFAULT wraps its output, so the encoded string contains line breaks.
            val vehCertFrontImage = Base64.encodeToString(vehCertFrontByteArrayOutputStream.toByteArray(), Base64.DEFAULT)

            // The back image goes through the same steps as the front one and falls back in the
            // same way when its file is missing or cannot be decoded.
            val backPath = mBundle.getString("vehCertBackPath") ?: ""
            val  vehCertBackFile= File(backPath)
            val vehCertBackFis = try {
                FileInputStream(vehCertBackFile)

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
            val vehCertBackBm = BitmapFactory.decodeStream(vehCertBackFis)
            val vehCertBackByteArrayOutputStream = ByteArrayOutputStream()
            vehCertBackBm?.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    vehCertBackByteArrayOutputStream
            )
            val vehCertBackImage = Base64.encodeToString(vehCertBackByteArrayOutputStream.toByteArray(), Base64.DEFAULT)
            // The images are decoded and encoded on the calling thread. Only the VehicleAddCoroutine
            // request runs on dispatchers.io.
            viewModelScope.launch(dispatchers.io) {
                // run() is called inside the coroutine, so the request runs on the io dispatcher.
                // All arguments are positional and many share the Int or String type, so two
                // swapped values would still compile. Their order must match VehicleAddCoroutine's
                // parameter list.
                VehicleAddCoroutine(this@run, vehiclePlate, color, type, ownerName, ownerIdType, ownerIdNum, ownerTel,
                            ownerAddress, contact, vehicleType, vehicleModel, useCharacter, vin, engineNum,
                            registerDate, issueDate, fileNum, approvedCount, totalMass, maintenanceMass,
                            permittedWeight, vehLength, vehWidth, vehHeight, permittedTowWeight, testRecord,
                            wheelCount, axleCount, axleDistance, axisType, vehClass, vehFeature, vehUserType,
                            vehCertFrontImage, vehCertBackImage
                ).run()
            }
        }
    }

    /**
     * Unlike the first step, this page does not show or hide a progress indicator for uiState.
     * Each emission that carries the tag calls toAccountSignActivity.
     */
    override fun observeViewModel() {
        // A saved vehicle hands the flow on to the signing step.
        viewModel.uiState.observe(this, Observer { if (it.tag == "vehicleAdd_T") toAccountSignActivity() })
    }

    override fun onDestroyHook() {

    }
}
