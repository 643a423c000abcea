package app.ui.dialog

import android.view.View
import android.widget.TextView
import f.b.a.h.d

class AddressPickerListener(private val textView: TextView) : d {
    /**
     * Indices go into the parallel AddressDialogs lists, so those lists must already be filled
     * with matching shapes.
     */
    override fun a(options1: Int, options2: Int, options3: Int, v: View?) {
        val province = AddressDialogs.provinceList[options1]
        val city = AddressDialogs.cityList[options1][options2]
        val district = AddressDialogs.districtList[options1][options2][options3]
        // Parts are separated by two spaces.
        textView.text = "${province.pickerViewText}  $city  $district"
        AddressDialogs.selectedProvince = province.pickerViewText
        AddressDialogs.selectedCity = city
        AddressDialogs.selectedDistrict = district
    }
}
