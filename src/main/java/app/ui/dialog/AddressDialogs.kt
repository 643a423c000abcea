/*
 * Builds and shows a full-width address-editing dialog that cannot be cancelled. Its area field
 * opens a three-column province, city and district picker. Province data is read from the bundled
 * province.json asset, parsed with Gson into JsonBean items, and flattened into the parallel lists
 * the picker needs. AddressPickerListener overwrites the selected* fields on each pick. The
 * confirm button then reads those fields, together with the typed name, phone and detail, and
 * launches UpdateAddressJob on the view model's background dispatcher.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.address.viewmodel.AddressViewModel
import app.address.viewmodel.UpdateAddressJob
import app.core.ViewIds
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.JsonBean
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.launch
import org.json.JSONArray

object AddressDialogs {
    /**
     * This holds the current area choice. It is seeded from the initial values when the dialog is
     * built and replaced by AddressPickerListener, so confirming without picking sends the initial
     * area unchanged.
     */
    var selectedProvince = ""
    var selectedCity = ""
    var selectedDistrict = ""
    /**
     * These three are filled from the edit texts only when the confirm button is tapped.
     */
    var receiverName = ""
    var receiverTel = ""
    var detailAddress = ""
    /**
     * The three lists are indexed in parallel: cityList[p] holds the city names of
     * provinceList[p], and districtList[p][c] holds the districts of that city. The picker's
     * option indices depend on this layout.
     */
    var provinceList = ArrayList<JsonBean>()
    val cityList = ArrayList<ArrayList<String>>()
    val districtList = ArrayList<ArrayList<ArrayList<String>>>()

    fun createAddressDialog(
        context: Context,
        viewModel: AddressViewModel,
        initialName: String,
        initialTel: String,
        initialProvince: String,
        initialCity: String,
        initialDistrict: String,
        initialDetail: String
    ): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_user_address_bid_etc, null)
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.show()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val appContext = dialogView.context
        val addrAreaTv = dialogView.findViewById<TextView>(ViewIds.addrAreaTv)
        // The asset is joined line by line without newlines, which JSON parsing tolerates. If
        // opening or reading fails, the error is only logged and cityJson keeps what was read so
        // far, possibly empty, so the parse below fails and no provinces are loaded.
        var cityJson = ""
        try {
            val bufferedReader = BufferedReader(
                InputStreamReader(
                    appContext.assets.open("province.json")
                )
            )
            while (true) {
                val line = bufferedReader.readLine() ?: break
                cityJson += line
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        }

        // Each array element is turned back into a string and handed to Gson as a JsonBean. A
        // parse exception is logged and leaves cityData with the elements added before it.
        val cityData = ArrayList<JsonBean>()
        try {
            val areaArray = JSONArray(cityJson)
            val gson = Gson()
            for (i in 0 until areaArray.length()) {
                val areaObj = areaArray.optJSONObject(i)
                cityData.add(gson.fromJson(areaObj.toString(), JsonBean::class.java))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        provinceList = cityData
        cityData.indices.forEach { provinceIndex ->
            val cityStrings = ArrayList<String>()
            val districtStrings = ArrayList<ArrayList<String>>()
            // For example, a province with city A (area null) and city B (areas x, y) yields
            // cityStrings [A, B] and districtStrings [[""], [x, y]].
            cityData[provinceIndex].cityList.indices.forEach { cityIndex ->
                cityStrings.add(cityData[provinceIndex].cityList[cityIndex].name)
                val districts = ArrayList<String>()
                val areaList = cityData[provinceIndex].cityList[cityIndex].area
                // A null or empty area list becomes a single empty string. This gives every city
                // at least one district entry, so index 0 of the third column always exists for
                // the lookup in AddressPickerListener.
                if (areaList == null) {
                    districts.add("")
                } else if (areaList.size == 0) {
                    districts.add("")
                } else {
                    districts.addAll(areaList)
                }
                districtStrings.add(districts)
            }
            cityList.add(cityStrings)
            districtList.add(districtStrings)
        }

        val addressPickerListener = AddressPickerListener(addrAreaTv)
        // The picker opens on index 25 of the first column and index 0 of the other two, and none
        // of the columns wrap around.
        val pvOptions = PickerOptions(1).apply {
            this.context = appContext
            optionsSelectListener = addressPickerListener
            textContentTitle = "城市选择"
            bgColorTitle = Color.WHITE
            textSizeContent = 20
            dividerColor = Color.BLACK
            textColorCenter = Color.BLACK
            option1 = 25
            option2 = 0
            option3 = 0
            cyclic1 = false
            cyclic2 = false
            cyclic3 = false
            isDialog = true
        }
        val pickerView = OptionsPickerView<Any>(pvOptions)
        pickerView.setPicker(provinceList, cityList, districtList)
        // Tapping the area text opens the picker, and the chosen indices come back through
        // addressPickerListener.
        addrAreaTv.setOnClickListener(PickerClickListener(pickerView))

        // The current window attributes are copied first, so only width and height change to full
        // width and content height.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = layoutParams
        dialogView.findViewById<LinearLayout>(ViewIds.ll_close_dialog)
            .setOnClickListener { dialog.dismiss() }

        dialogView.findViewById<EditText>(ViewIds.receiveNameEt).setText(initialName)
        dialogView.findViewById<EditText>(ViewIds.receiveTelEt).setText(initialTel)
        // The initial area parts are joined with single spaces, while a later pick rewrites this
        // text with double spaces.
        addrAreaTv.text = "$initialProvince $initialCity $initialDistrict"
        dialogView.findViewById<EditText>(ViewIds.detailAddrEt).setText(initialDetail)

        selectedProvince = initialProvince
        selectedCity = initialCity
        selectedDistrict = initialDistrict

        // Confirm copies the three text fields into the shared fields and launches the update, but
        // it does not dismiss the dialog.
        dialogView.findViewById<TextView>(ViewIds.btnVehicleCheck).setOnClickListener {
            receiverName = dialogView.findViewById<EditText>(ViewIds.receiveNameEt).text.toString()
            receiverTel = dialogView.findViewById<EditText>(ViewIds.receiveTelEt).text.toString()
            detailAddress =
                dialogView.findViewById<EditText>(ViewIds.detailAddrEt).text.toString()
            viewModel.viewModelScope.launch(
                viewModel.dispatchers.background,
                block = { UpdateAddressJob(
                    viewModel,
                    receiverName,
                    receiverTel,
                    selectedProvince,
                    selectedCity,
                    selectedDistrict,
                    detailAddress
                )() }
            )
        }

        return dialog
    }
}
