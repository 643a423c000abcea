/*
 * Handles a tap on the right picture: it sets the activity's current picture position to RIGHT,
 * then opens the photo menu in a new popup window.
 */
package app.usercert

import android.view.View
import android.widget.PopupWindow
import app.util2.PhotoMenu
import com.privevia.xzappissue.ui.torvirex.user.WriteUserInfoAcitivity

/** 右边图片的点击监听 */
class RightPositionClickListener(
    private val activity: WriteUserInfoAcitivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.currentPicPosition = WriteUserInfoAcitivity.PicPosition.RIGHT
        PhotoMenu.showPhotoMenu(PopupWindow(), activity.window, activity)
    }
}
