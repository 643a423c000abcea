package app.ui.dialog

import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Every click forwards straight to picker.show(); the clicked view is ignored.
 */
class PickerClickListener(private val picker: OptionsPickerView<Any>) : View.OnClickListener {
    override fun onClick(view: View) = picker.show()
}
