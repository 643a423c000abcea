/*
 * Shows the second step of a vehicle flow: it reads a plate and a colour code from mBundle, under
 * the keys that VehicleCheckActivity.putPlateToBundle writes, and prints them as one label. It
 * then lets the user fill a left and a right picture slot. onActivityResult stores the first
 * picked item's compressed path in frontPath or backPath according to currentSide, and draws it
 * with Glide. For that reason currentSide must already name the slot being filled when a picker
 * result arrives. putPathsToBundle copies both paths into mBundle.
 */
package com.privevia.xzappissue.ui.torvirex.vehicle

import app.vehicle.action.VehicleViewModel
import app.vehicle.action.*
import common.util.android.ext.functions.getViewModel
import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import app.core.ViewIds
import ui.binding.ActivityVehCertUploadBinding
import app.torvirex.BaseTorviRexActivity
import com.luck.picture.lib.PictureSelector
import common.util.ToastUtil
import mvvm.base.BaseViewModel

class VehCertUploadActivity : BaseTorviRexActivity<VehicleViewModel>() {
    
    /**
     * LEFT pairs frontPath with ivLeftPic; RIGHT pairs backPath with ivRightPic.
     */
    enum class PicSide { LEFT, RIGHT }
    
    /**
     * Stays empty until a picture is chosen, so putPathsToBundle sends an empty string for a side
     * that was never filled.
     */
    var frontPath = ""
    var backPath = ""
    var currentSide = PicSide.LEFT
    
    override fun getLayoutId() = R.layout.activity_veh_cert_upload
    
    override fun initViewModel(): BaseViewModel =
        getViewModel(this, VehicleViewModel::class, null, null)
    
    override fun initData() {}
    
    override fun initView() {
        val binding = getBinding() as ActivityVehCertUploadBinding
        showStepProgress(2)
        
        findViewById<TextView>(ViewIds.tvVehCertUploadNext).setOnClickListener(VehCertNextClickListener(this))
        findViewById<LinearLayout>(ViewIds.llLeftPic).setOnClickListener(VehCertLeftClickListener(this))
        findViewById<LinearLayout>(ViewIds.llRightPic).setOnClickListener(VehCertRightClickListener(this))
        
        // 设置车牌和颜色
        val plate = mBundle.getString("vehiclePlate") ?: ""
        // A plate of "XY12345" becomes "XY.12345"; with vehColor 1 the label reads "XY.12345 黄色".
        // Plates of two characters or fewer leave the label untouched.
        if (plate.isNotBlank() && plate.length > 2) {
            val dottedPlate = StringBuilder(plate).insert(2, ".").toString()
            // An unlisted code gives an empty colour, which leaves a trailing space after the
            // plate.
            val color = when (mBundle.getInt("vehColor")) {
                0 -> "蓝色"; 1 -> "黄色"; 2 -> "黑色"; 3 -> "白色"
                4 -> "渐变绿色"; 5 -> "黄绿双拼色"; 6 -> "蓝白渐变色"; 11 -> "绿色"; 12 -> "红色"
                else -> ""
            }
            findViewById<TextView>(ViewIds.tvIvVehPlate).text = "$dottedPlate $color"
        }
    }
    
    fun putPathsToBundle() {
        mBundle.putString("vehCertFrontPath", frontPath)
        mBundle.putString("vehCertBackPath", backPath)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The slot is resolved before the result check, but on a cancelled pick neither the path
        // nor the image changes.
        val imageView = when (currentSide) {
            PicSide.LEFT -> findViewById<ImageView>(ViewIds.ivLeftPic)
            PicSide.RIGHT -> findViewById<ImageView>(ViewIds.ivRightPic)
        }
        
        if (resultCode == Activity.RESULT_OK) {
            PictureSelector.obtainMultipleResult(data)[0].let { media ->
                val path = media.compressPath
                when (currentSide) {
                    PicSide.LEFT -> frontPath = path
                    PicSide.RIGHT -> backPath = path
                }
                // Both codes store the path first. Code 188 loads it with a gray placeholder, 909
                // loads it plainly and logs it, and any other code stores the path without drawing
                // it.
                when (requestCode) {
                    188 -> Glide.with(this).apply {
                        applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.mine_gray))
                    }.load(path).into(imageView)
                    909 -> {
                        Glide.with(this).load(path).into(imageView)
                        LogUtil.i("VehCertUploadActivity", "onActivityResult: $path")
                    }
                }
            }
        }
    }
    
    override fun observeViewModel() {}
}
