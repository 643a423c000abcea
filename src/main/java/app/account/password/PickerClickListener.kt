package app.account.password

import android.view.View
import f.b.a.i.e_2

/**
 * Each click calls picker.d(); the clicked view is ignored.
 */
class PickerClickListener(private val picker: e_2) : View.OnClickListener {

    override fun onClick(v: View) {
        picker.d()
    }
}
