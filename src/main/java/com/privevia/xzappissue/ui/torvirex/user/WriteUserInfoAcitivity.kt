/*
 * Collects the user's details and up to three pictures after the pre-check and submits them.
 * isPersonalUser reads UserCheckViewModel.lastCertifiType to decide between personal and unit,
 * which picks the certificate type list, the owner label and the numeric type codes. The bundle's
 * certifiType separately decides whether the top picture and unit fields show. Pictures are filled
 * in by onActivityResult, which uses currentPicPosition to pick the path and ImageView to update.
 * The next button reads every field, Base64-encodes the pictures and runs SubmitUserInfoTask in
 * the view model's scope. A USER_ADD_T state then copies the form into mBundle and moves on to the
 * vehicle certificate upload step.
 */
package com.privevia.xzappissue.ui.torvirex.user

import org.koin.androidx.viewmodel.ext.android.getViewModel
import common.util.android.ext.functions.getViewModel
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import common.util.CommonUtils
import app.core.ViewIds
import app.torvirex.BaseTorviRexActivity
import app.usercert.LeftPositionClickListener
import app.usercert.RightPositionClickListener
import app.usercert.TopPositionClickListener
import app.usercert.UserCheckViewModel
import app.usercert.SubmitUserInfoTask
import app.login.ui.HintSpinnerAdapter
import mvvm.base.BaseViewModel
import ui.binding.ActivityWriteUserInfoBinding
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class WriteUserInfoAcitivity : BaseTorviRexActivity<UserCheckViewModel>() {

    /**
     * Each path stays empty until a picker result sets it, and a blank path makes the submit send
     * "" for that picture.
     */
    var topPicPath: String = ""
    var leftPicPath: String = ""
    var rightPicPath: String = ""

    /**
     * Names the three picture slots so one onActivityResult can serve all of them.
     */
    enum class PicPosition {
        TOP,LEFT,RIGHT
    }

    /**
     * onActivityResult reads this to choose both the path field and the preview ImageView. It
     * starts at TOP, is public, and nothing in this class changes it.
     */
    var currentPicPosition:PicPosition= PicPosition.TOP


    companion object {
        /**
         * Stores the form after a successful submit. The owner type is saved as the label text
         * that initData put in the field, not as the 0 or 1 sent to SubmitUserInfoTask.
         */
        private fun saveFormToBundle(activity: WriteUserInfoAcitivity) {
            val ownerTypeEt = activity.findViewById<TextView>(ViewIds.ownerTypeEt)
            val certifiNoEt = activity.findViewById<EditText>(ViewIds.certifiNoEt)
            val accountNameEt = activity.findViewById<EditText>(ViewIds.accountNameEt)
            val mobileEt = activity.findViewById<EditText>(ViewIds.mobileEt)
            val addressEt = activity.findViewById<EditText>(ViewIds.addressEt)
            val postCodeEt = activity.findViewById<EditText>(ViewIds.postCodeEt)
            val emailAddressEt = activity.findViewById<EditText>(ViewIds.emailAddressEt)
            val departmentEt = activity.findViewById<EditText>(ViewIds.departmentEt)
            val agentNameEt = activity.findViewById<EditText>(ViewIds.agentNameEt)
            val agentIdNumEt = activity.findViewById<EditText>(ViewIds.agentIdNumEt)
            val certifiTypeSp = activity.findViewById<Spinner>(ViewIds.certifiTypeSp)
            val agentIdTypeSp = activity.findViewById<Spinner>(ViewIds.agentIdTypeSp)

            activity.mBundle.apply {
                putString("ownerType", ownerTypeEt.text.toString())
                putString("certifiNo", certifiNoEt.text.toString())
                putString("accountName", accountNameEt.text.toString())
                putString("mobile", mobileEt.text.toString())
                putString("address", addressEt.text.toString())
                putString("postCode", postCodeEt.text.toString())
                putString("emailAddress", emailAddressEt.text.toString())
                putString("department", departmentEt.text.toString())
                putString("agentName", agentNameEt.text.toString())
                putString("agentIdNum", agentIdNumEt.text.toString())

                // Inside with, this is the spinner position. Personal types store the position
                // minus one, so position 3 gives 2 and position 0 gives -1. Unit positions 2 to 6
                // become 102 to 106 and positions 7 to 9 become 217 to 219. Any other position,
                // such as 0 or 1, becomes 101.
                with(certifiTypeSp.selectedItemPosition) {
                    var certifiType = 0
                    if (activity.isPersonalUser()) {
                        certifiType = this - 1
                    } else {
                        certifiType = when (this) {
                            2 -> {
                                102
                            }
                            3 -> {
                                103
                            }
                            4 -> {
                                104
                            }
                            5 -> {
                                105
                            }
                            6 -> {
                                106
                            }
                            7 -> {
                                217
                            }
                            8 -> {
                                218
                            }
                            9 -> {
                                219
                            }
                            else -> {
                                101
                            }
                        }
                    }
                    putInt("certifiType", certifiType)
                }
                // Uses the same offset as the personal type: position 2 stores 1 and position 0
                // stores -1.
                putInt("agentIdType", agentIdTypeSp.selectedItemPosition - 1)
            }
        }
    }

    override fun initData() {
        // Prefills from the bundle's certifiNo. The label set below follows isPersonalUser, and
        // saveFormToBundle later stores that label as ownerType.
        findViewById<EditText>(ViewIds.certifiNoEt).setText(mBundle.getString("certifiNo"))
        if (isPersonalUser()) {
            findViewById<TextView>(ViewIds.ownerTypeEt).text = "个人用户"
        } else {
            findViewById<TextView>(ViewIds.ownerTypeEt).text = "单位用户"
        }
    }

    override fun createViewModel(): BaseViewModel {
        return getViewModel(this, UserCheckViewModel::class, null, null)
    }

    override fun getLayoutId(): Int = R.layout.activity_write_user_info

    override fun initView() {
        val binding = getBinding<ActivityWriteUserInfoBinding>()
        val viewModel = getViewModel<UserCheckViewModel>()

        showStepProgress(2)

        // The spinner positions index these arrays, so the numeric codes that saveFormToBundle and
        // the next button derive from them depend on each array's order.
        var certifiTypes =  if (isPersonalUser()) {
            resources.getStringArray(R.array.personal_idType1)
        } else {
            resources.getStringArray(R.array.company_idType)

        }
        val hintSpinnerAdapter = HintSpinnerAdapter(
            this@WriteUserInfoAcitivity, R.layout.spinner_base_layout_torvirex,
            certifiTypes, R.layout.spinner_base_item
        )
        findViewById<Spinner>(ViewIds.certifiTypeSp).adapter = hintSpinnerAdapter

        // Inverse of the mapping in saveFormToBundle: personal certifiType 0 selects position 1,
        // unit types 101-106 positions 1-6 and 217-219 positions 7-9.
        findViewById<Spinner>(ViewIds.certifiTypeSp)
            .setSelection(mBundle.getInt("certifiType").let { if (it > 200) it - 210 else if (it > 100) it - 100 else it + 1 })

        // Unlike the certificate type, no saved selection is restored for this spinner.
        val agentIdTypes = resources.getStringArray(R.array.agentIdType)
        val agentIdTypeAdapter = HintSpinnerAdapter(
            this@WriteUserInfoAcitivity, R.layout.spinner_base_layout_torvirex,
            agentIdTypes, R.layout.spinner_base_item
        )
        findViewById<Spinner>(ViewIds.agentIdTypeSp).adapter = agentIdTypeAdapter


        // Each listener gets the activity. The chosen picture comes back through onActivityResult,
        // which writes it to the slot named by currentPicPosition.
        findViewById<LinearLayout>(ViewIds.llTopPic).setOnClickListener(
            TopPositionClickListener(this)
        )
        findViewById<LinearLayout>(ViewIds.llLeftPic).setOnClickListener(
            LeftPositionClickListener(this)
        )
        findViewById<LinearLayout>(ViewIds.llRightPic).setOnClickListener(
            RightPositionClickListener(this)
        )

        LogUtil.w("WriteUser","certifitype " + mBundle.getInt("certifiType",0).toString())
        LogUtil.w("WriteUser",mBundle.containsKey("certifiNo").toString())
        // Uses the bundle's certifiType, 0 when absent, rather than isPersonalUser. A value of 101
        // or 217 shows the top picture and the unit fields, while 0 hides both.
        if (mBundle.getInt("certifiType",0)>100){
            findViewById<LinearLayout>(ViewIds.llTopPic).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.llUnitItem).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(ViewIds.llTopPic).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.llUnitItem).visibility = View.GONE
        }


        findViewById<TextView>(ViewIds.btnUserAddNext)
            .setOnClickListener {
                // The type is read from the spinner with the mapping of saveFormToBundle, which puts
                // it in the bundle only after a successful submit.
                val certifiType = findViewById<Spinner>(ViewIds.certifiTypeSp).selectedItemPosition.let {
                    // For example, unit position 4 submits 104 and position 8 submits 218, while
                    // personal position 1 submits 0.
                    if (isPersonalUser()) it - 1 else when (it) { in 2..6 -> it + 100; in 7..9 -> it + 210; else -> 101 }
                }
                val certifiNo = findViewById<EditText>(ViewIds.certifiNoEt).text.toString()
                // Sent as 0 for personal and 1 for unit, decided by the same static type that
                // chose the spinner list.
                val ownerType = if (isPersonalUser()) 0 else 1
                val accountName = findViewById<EditText>(ViewIds.accountNameEt).text.toString()
                val mobile = findViewById<EditText>(ViewIds.mobileEt).text.toString()
                val address = findViewById<EditText>(ViewIds.addressEt).text.toString()
                val postCode = findViewById<EditText>(ViewIds.postCodeEt).text.toString()
                val emailAddress = findViewById<EditText>(ViewIds.emailAddressEt).text.toString()
                val department = findViewById<EditText>(ViewIds.departmentEt).text.toString()
                val agentName = findViewById<EditText>(ViewIds.agentNameEt).text.toString()
                // Position minus one, as in saveFormToBundle.
                val agentIdType = findViewById<Spinner>(ViewIds.agentIdTypeSp).selectedItemPosition-1
                val agentIdNum = findViewById<EditText>(ViewIds.agentIdNumEt).text.toString()

                // A chosen picture is decoded, re-encoded as JPEG at quality 100, then Base64
                // encoded with DEFAULT flags, which wrap lines; one that cannot be read is sent as
                // "". The left and right blocks below do the same.
                val topPicPhoto = if (topPicPath.isNotBlank()){
                    val topPhotoFile = File(topPicPath)
                    val topFis =try {
                        FileInputStream(topPhotoFile)
                    }catch (e: FileNotFoundException){
                        e.printStackTrace()
                        null
                    }
                    // Any decoded bitmap is re-encoded below, so the bytes sent are JPEG even when
                    // the picked file is in another format.
                    val topBitmap = BitmapFactory.decodeStream(topFis)
                    val baos = ByteArrayOutputStream()
                    topBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    val topPhotoBytes = baos.toByteArray()
                    Base64.encodeToString(topPhotoBytes,Base64.DEFAULT)
                }else{
                    ""
                }

                val leftPicPhoto = if (leftPicPath.isNotBlank()){
                    val leftPhotoFile = File(leftPicPath)
                    val leftFis =try {
                        FileInputStream(leftPhotoFile)
                    }catch (e: FileNotFoundException){
                        e.printStackTrace()
                        null
                    }
                    val leftBitmap = BitmapFactory.decodeStream(leftFis)
                    val baos = ByteArrayOutputStream()
                    leftBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    val leftPhotoBytes = baos.toByteArray()
                    Base64.encodeToString(leftPhotoBytes,Base64.DEFAULT)
                }else{
                    ""
                }

                val rightPicPhoto = if (rightPicPath.isNotBlank()){
                    val rightPhotoFile = File(rightPicPath)
                    val rightFis =try {
                        FileInputStream(rightPhotoFile)
                    }catch (e: FileNotFoundException){
                        e.printStackTrace()
                        null
                    }
                    val rightBitmap = BitmapFactory.decodeStream(rightFis)
                    val baos = ByteArrayOutputStream()
                    rightBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    val rightPhotoBytes = baos.toByteArray()
                    Base64.encodeToString(rightPhotoBytes,Base64.DEFAULT)
                }else{
                    ""
                }



                // All field reading and picture encoding above runs in the click handler; only the
                // task runs on the view model's dispatcher. The arguments are positional, so their
                // order must match the task. The left and right pictures follow emailAddress, and
                // the top picture comes last.
                viewModel.viewModelScope.launch(viewModel.dispatchers.dispatcher) {
                    SubmitUserInfoTask(viewModel, certifiType,certifiNo,ownerType,accountName,mobile,
                        address,postCode,emailAddress,leftPicPhoto,rightPicPhoto,department,
                    agentName,agentIdType,agentIdNum,topPicPhoto).execute()
                }

            }
    }

    /**
     * Any static type below 101 counts as personal, and unit codes start at 101. For example, 0 is
     * personal and 217 is unit.
     */
    fun isPersonalUser() = (UserCheckViewModel.lastCertifiType < 101)

    override fun observeData() {
        getViewModel<UserCheckViewModel>().uiState.observe(this, Observer{
            it.apply {
                // On USER_ADD_T the form is saved to the bundle before toVehCertUploadActivity is
                // called. USER_ADD_F and any other tag do nothing here.
                when(tag){
                    "USER_ADD_T" ->{
                        saveFormToBundle(this@WriteUserInfoAcitivity)

                        this@WriteUserInfoAcitivity.toVehCertUploadActivity()

                    }
                    "USER_ADD_F" ->{

                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The target view is chosen before the result code is checked. A pick that does not return
        // RESULT_OK changes neither the paths nor the previews.
        val view = when(currentPicPosition){
            PicPosition.TOP ->  findViewById<ImageView>(ViewIds.ivTopPic)
            PicPosition.LEFT -> findViewById<ImageView>(ViewIds.ivLeftPic)
            PicPosition.RIGHT -> findViewById<ImageView>(ViewIds.ivRightPic)
        }

        if (resultCode == Activity.RESULT_OK) {
            val resultImages = PictureSelector.obtainMultipleResult(data)
            // Only the first selected item is used, and submit later encodes its compressPath
            // rather than its original path. An empty result list makes this index throw.
            val imagePath = resultImages[0].compressPath
            when(currentPicPosition){
                PicPosition.TOP -> topPicPath = imagePath
                PicPosition.LEFT -> leftPicPath = imagePath
                PicPosition.RIGHT -> rightPicPath = imagePath
            }
            // Both request codes load the preview the same way, and 909 also logs. Any other
            // request code still stores the path but shows no preview.
            if (requestCode == 188) {
                Glide.with(this).load(imagePath).into(view)
            } else if (requestCode == 909) {
                Glide.with(this).load(imagePath).into(view)
                LogUtil.i("AccountActivity", "onActivityResult: $imagePath")
            }
        }

    }

}
