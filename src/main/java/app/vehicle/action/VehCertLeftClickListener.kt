/*
 * Handles a tap on the left picture slot. It records LEFT in the activity's currentSide before
 * opening the photo menu, building a new PopupWindow over the activity window on each click.
 */
package app.vehicle.action

import android.view.View
import android.widget.PopupWindow
import app.util2.PhotoMenu
import com.privevia.xzappissue.ui.torvirex.vehicle.VehCertUploadActivity

class VehCertLeftClickListener(private val activity: VehCertUploadActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.currentSide = VehCertUploadActivity.PicSide.LEFT
        PhotoMenu.showPhotoMenu(PopupWindow(), activity.window, activity)
    }
}
