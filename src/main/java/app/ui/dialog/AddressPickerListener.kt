/*
 * Writes a picker selection back into AddressDialogs. The three option indices look up the
 * province bean, city and district in its parallel lists, refresh the area text, and become the
 * values the confirm button sends.
 */
package app.ui.dialog

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class AddressPickerListener(private val textView: TextView) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val province = AddressDialogs.provinceList[options1]
        val city = AddressDialogs.cityList[options1][options2]
        val district = AddressDialogs.districtList[options1][options2][options3]
        textView.text = "${province.pickerViewText}  $city  $district"
        AddressDialogs.selectedProvince = province.pickerViewText
        AddressDialogs.selectedCity = city
        AddressDialogs.selectedDistrict = district
    }
}
