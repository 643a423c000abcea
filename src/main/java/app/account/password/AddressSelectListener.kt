/*
 * Joins the three picker selections into one display address and writes it into the tv_address
 * view.
 */
package app.account.password

import android.view.View
import android.widget.TextView
import app.core.ViewIds
import com.privevia.xzappissue.model.bean.JsonBean
import com.privevia.xzappissue.ui.settings.AccountActivity
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class AddressSelectListener(private val activity: AccountActivity) : OnOptionsSelectListener {

    /**
     * Each index must be valid at the matching level, for example (2, 0, 1) joins province 2's
     * text, its first city and that city's second area, separated by two spaces.
     */
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View) {
        // 返回的分别是三个级别的选中位置
        val fullAddress = (activity.provinces[options1] as JsonBean).pickerViewText + "  " +
                activity.cityNames[options1][options2] + "  " +
                activity.areaNames[options1][options2][options3]
        activity.findViewById<TextView>(ViewIds.tv_address)!!.text = fullAddress
    }
}
