/*
 * Edits the user's profile: it prefills avatar, address, sex and age from a QueryUserBean extra,
 * shows the stored phone number, and builds a three-level province, city and area picker from the
 * province.json asset. The provinces, cityNames and areaNames lists are parallel, so that index i
 * in each refers to the same province and index j inside it to the same city, as the picker
 * requires. choosePhoto dims the window and opens a bottom popup whose album and camera listeners
 * start the media pick. The picked media comes back through onActivityResult, which shows it
 * circle-cropped and passes its compressed path to the view model's uploadAvatar.
 */
package com.privevia.xzappissue.ui.settings

import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import app.base.BaseVmActivity
import app.account.password.AccountSaveClickListener
import app.account.password.AccountViewModel
import app.account.password.AddressSelectListener
import app.account.password.PickerClickListener
import app.login.ui.HintSpinnerAdapter
import common.util.ToastUtil
import app.util2.DismissPopupClickListener
import app.util2.ImagePickClickListener
import app.util2.SecurePrefs
import app.util2.VideoPickClickListener
import app.util2.WindowAlphaResetListener
import mvvm.base.BaseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import ui.binding.UserInfoBaseBinding
import com.privevia.xzappissue.model.bean.JsonBean
import com.privevia.xzappissue.model.bean.QueryUserBean
import com.luck.picture.lib.PictureSelector
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray

class AccountActivity : BaseVmActivity<AccountViewModel>() {

    /**
     * Replaced wholesale in initViews by the parsed list; the two lists below are filled from it
     * and must stay index-aligned with it.
     */
    var provinces: ArrayList<JsonBean> = ArrayList<JsonBean>()
    val cityNames: ArrayList<ArrayList<String>> = ArrayList()
    val areaNames: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()

    override fun getLayoutId() = R.layout.activity_account

    override fun afterInit() {
        // A missing extra leaves userInfo null, so the avatar path and address become null and the
        // spinners keep the selection set in initViews.
        val userInfo = intent.getParcelableExtra<QueryUserBean>("user_info")
        (viewModel() as AccountViewModel).avatarPath.set(userInfo?.image)
        (viewModel() as AccountViewModel).address.set(userInfo?.address)
        userInfo?.let { user ->
            findViewById<AppCompatSpinner>(R.id.sp_sex).setSelection(user.sex + 1, true)
            findViewById<AppCompatSpinner>(R.id.sp_age).setSelection(user.age + 1, true)
        }
        // Glide is used only for a non-blank image; otherwise the ImageView keeps whatever the
        // layout gives it.
        userInfo?.image?.takeUnless { it.isBlank() }?.run {
            val requestManager = Glide.with(this@AccountActivity)
            // The placeholder is set as a default option on this request manager before load, so
            // it applies to the request built on the next line.
            requestManager.applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.mine_gray))
            requestManager.load(userInfo?.image).apply(RequestOptions.circleCropTransform())
                .into(findViewById<ImageView>(R.id.iv_photo))
        }
    }

    override fun createViewModel(): BaseViewModel =
        getViewModel(this, AccountViewModel::class, null, null)

    override fun initViews() {
        (dataBinding() as UserInfoBaseBinding).userInfo = viewModel() as AccountViewModel
        findViewById<TextView>(R.id.titleText).text = "用户信息"
        // The phone number is read from the "TEL" key of SecurePrefs, falling back to an empty
        // string when absent.
        val account = SecurePrefs.getDecryptedString("TEL", "")
        findViewById<TextView>(R.id.tv_account_tel).text = account

        val sex = resources.getStringArray(R.array.sex)
        val sexAdapter = HintSpinnerAdapter(
            this,
            R.layout.spinner_account,
            sex,
            R.layout.spinner_base_item
        )
        findViewById<AppCompatSpinner>(R.id.sp_sex).adapter = sexAdapter
        findViewById<AppCompatSpinner>(R.id.sp_sex).setSelection(0, true)

        val age = resources.getStringArray(R.array.age)
        val ageAdapter = HintSpinnerAdapter(
            this,
            R.layout.spinner_account,
            age,
            R.layout.spinner_base_item
        )
        findViewById<AppCompatSpinner>(R.id.sp_age).adapter = ageAdapter
        findViewById<AppCompatSpinner>(R.id.sp_age).setSelection(0, true)

        // The asset is read line by line and joined without line breaks, which leaves the JSON
        // meaning unchanged. A read error is only printed, leaving the text empty, so the parse
        // below fails and no provinces are loaded.
        val jsonData = StringBuilder()
        try {
            val reader =
                BufferedReader(InputStreamReader(assets.open("province.json")))
            var line: String? = ""
            while (reader.readLine().also { line = it } != null) jsonData.append(line)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val textFinal: String = jsonData.toString()
        val parsedProvinces: ArrayList<JsonBean> = java.util.ArrayList<JsonBean>()
        try {
            val jsonArray = JSONArray(textFinal)
            val gson = Gson()
            // Each array element is converted by Gson on its own; an error stops the loop but
            // keeps the provinces already added.
            for (i in 0 until jsonArray.length()) {
                val jsonBean: JsonBean =
                    gson.fromJson(jsonArray.optJSONObject(i).toString(), JsonBean::class.java)
                parsedProvinces.add(jsonBean)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        provinces = parsedProvinces
        for (i in 0 until provinces.size) {
            val cityNameList: ArrayList<String> = ArrayList()
            val areaPerList: ArrayList<ArrayList<String>> = ArrayList()
            for (j in 0 until provinces[i].cityList.size) {
                val cityName: String = provinces[i].cityList[j].name
                cityNameList.add(cityName)
                val cityAreaList: ArrayList<String> = ArrayList()
                // A city with a null or empty area list gets one empty string, so every
                // areaNames[i][j] has at least one entry for the third picker column.
                if (provinces[i].cityList[j].area == null || provinces[i].cityList[j].area.size == 0) {
                    cityAreaList.add("")
                } else {
                    cityAreaList.addAll(provinces[i].cityList[j].area)
                }
                areaPerList.add(cityAreaList)
            }
            cityNames.add(cityNameList)
            areaNames.add(areaPerList)
        }
        val addressSelectListener = AddressSelectListener(this)
        var pickerBuilder: PickerOptions = PickerOptions(1)
        pickerBuilder.context = this
        pickerBuilder.optionsSelectListener = addressSelectListener
        pickerBuilder.textContentTitle = "城市选择"
        pickerBuilder.bgColorTitle = Color.WHITE
        pickerBuilder.dividerColor = Color.BLACK
        pickerBuilder.textColorCenter = Color.BLACK
        pickerBuilder.textSizeContent = 20
        // The picker opens on province index 25 with its first city and first area selected.
        pickerBuilder.option1 = 25
        pickerBuilder.option2 = 0
        pickerBuilder.option3 = 0
        pickerBuilder.cyclic1 = false
        pickerBuilder.cyclic2 = false
        pickerBuilder.cyclic3 = false
        val addressPicker: OptionsPickerView<Any> = OptionsPickerView(pickerBuilder)
        // The three lists are passed together; their nesting must match, i.e. cityNames[i] has one
        // name per city of provinces[i] and areaNames[i][j] lists the areas of that city.
        addressPicker.setPicker(provinces, cityNames, areaNames)
        // Tapping the address opens the picker; the chosen result goes to AddressSelectListener,
        // which was given this activity.
        findViewById<TextView>(R.id.tv_address).setOnClickListener(PickerClickListener(addressPicker))
        findViewById<TextView>(R.id.btnSubmitUserInfo).setOnClickListener(
            AccountSaveClickListener(this)
        )
    }

    /**
     * The first PopupWindow() is replaced below by one that wraps the inflated bottom layout at
     * full width.
     */
    fun choosePhoto(view: View) {
        var popupWindow: PopupWindow? = PopupWindow()
        //半透明效果
        val wl = window
        //1、加载布局
        val popupWindowView: View =
            View.inflate(this@AccountActivity, R.layout.layout_bottom_dialog, null)
        //2、设置控件的关联和监听
        val tvAlbum = popupWindowView.findViewById<TextView>(R.id.tv_album)
        val tvCamera = popupWindowView.findViewById<TextView>(R.id.tv_camera)
        val tvCancel = popupWindowView.findViewById<TextView>(R.id.tv_cancel)
        popupWindow = PopupWindow(
            popupWindowView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //3、设置显示的方式
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置外部是否可以点击
        popupWindow.setOutsideTouchable(true)
        popupWindow.setFocusable(true)
        val attributes = wl.attributes
        // Half alpha dims the whole activity window while the popup is shown; the dismiss listener
        // is handed this window.
        attributes.alpha = 0.5f
        wl.attributes = attributes

        //监听关闭窗体
        popupWindow.setOnDismissListener(WindowAlphaResetListener(wl))
        //设置显示风格
        popupWindow.animationStyle = R.style.main_menu_photo_anim
        //讲popupwindow显示在窗体的某个位置
        popupWindow.showAtLocation(wl.decorView, Gravity.BOTTOM, 0, 0)
        //从相册选择
        tvAlbum.setOnClickListener(ImagePickClickListener(this, popupWindow))

        // The camera entry uses VideoPickClickListener with this activity and the popup.
        tvCamera.setOnClickListener(VideoPickClickListener(this, popupWindow))

        //取消，关闭PopupWindow
        tvCancel.setOnClickListener(DismissPopupClickListener(popupWindow))
    }

    /**
     * Only the loading flag is used; actions in the state are ignored here.
     */
    override fun observeViewModel() {
        (viewModel() as AccountViewModel).uiState.observe(this) {
            if (it.isLoading) showLoading() else hideLoading()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK (cancel included) is ignored before the media list is
        // read.
        if (resultCode != RESULT_OK) return  // 必须判断result达到数据不为空
        val selectMediaList = PictureSelector.obtainMultipleResult(data)
        // An OK result must carry at least one selected item; only the first item's compressed
        // path is used.
        val localMedia = selectMediaList[0]
        val path = localMedia.compressPath
        // Request codes 188 and 909 are handled the same way, showing the image circle-cropped and
        // uploading it, except that 909 also logs the path; other codes do nothing further.
        when (requestCode) {
            188 -> {
                val requestManager = Glide.with(this@AccountActivity)
                requestManager.applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.mine_gray))
                requestManager.load(path).apply(RequestOptions.circleCropTransform())
                    .into(findViewById<ImageView>(R.id.iv_photo))
                (viewModel() as AccountViewModel).uploadAvatar(path)
            }

            909 -> {
                val requestManager = Glide.with(this@AccountActivity)
                requestManager.applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.mine_gray))
                requestManager.load(path).apply(RequestOptions.circleCropTransform())
                    .into(findViewById<ImageView>(R.id.iv_photo))
                LogUtil.i(
                    "AccountActivity",
                    "onActivityResult: " + path
                )
                (viewModel() as AccountViewModel).uploadAvatar(path)
            }
        }
    }
}
