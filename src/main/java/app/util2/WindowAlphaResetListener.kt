/*
 * Puts the window's alpha back to 1.0 when a popup is dismissed.
 */
package app.util2

import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * 重置窗口Alpha的监听器
 *
 * 用于 PopupWindow 关闭时恢复 Activity 原始不透明样式
 */
class WindowAlphaResetListener(private val window: Window) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        window.apply {
            val lp: WindowManager.LayoutParams = attributes
            lp.alpha = 1.0f
            // Assigning attributes back is what applies the change to the window.
            attributes = lp
        }
    }
}
