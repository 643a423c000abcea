/*
 * Handles a tap on the right picture slot. It sets currentSide to RIGHT first, then opens the
 * photo menu with a new PopupWindow over the activity window.
 */
package app.vehicle.action

import android.view.View
import android.widget.PopupWindow
import app.util2.PhotoMenu
import com.privevia.xzappissue.ui.torvirex.vehicle.VehCertUploadActivity

class VehCertRightClickListener(private val activity: VehCertUploadActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.currentSide = VehCertUploadActivity.PicSide.RIGHT
        PhotoMenu.showPhotoMenu(PopupWindow(), activity.window, activity)
    }
}
