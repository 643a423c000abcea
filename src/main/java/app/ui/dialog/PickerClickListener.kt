package app.ui.dialog

import android.view.View

/**
 * Every click forwards straight to picker.d(); the clicked view is ignored.
 */
class PickerClickListener(private val picker: f.b.a.i.e_2<Any>) : View.OnClickListener {
    override fun onClick(view: View) = picker.d()
}
