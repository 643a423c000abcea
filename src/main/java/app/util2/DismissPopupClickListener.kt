/*
 * Click listener that dismisses the given popup, but only if it exists and is showing.
 */
package app.util2

import android.view.View
import android.widget.PopupWindow

/**
 * 通用「关闭 PopupWindow」点击监听器
 */
class DismissPopupClickListener(
    private val popupWindow: PopupWindow?
) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }
}
