/*
 * Closes the given BaseActivity whenever the view it is attached to is clicked.
 */
package app.base

import android.view.View

class FinishClickListener(private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
