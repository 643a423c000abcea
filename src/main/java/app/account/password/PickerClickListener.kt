package app.account.password

import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Each click calls picker.show(); the clicked view is ignored.
 */
class PickerClickListener(private val picker: OptionsPickerView<Any>) : View.OnClickListener {

    override fun onClick(v: View) {
        picker.show()
    }
}
