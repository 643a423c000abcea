/*
 * Builds and shows a bottom popup with album, camera and cancel entries, and starts the picture
 * selector activity from whichever picker entry is tapped. showPhotoMenu inflates the layout, dims
 * the host window, shows the popup at the bottom of the decor view and hands that same PopupWindow
 * to each click listener. Each listener dismisses the popup when it is done, which fires
 * DismissListener and makes the window fully opaque again. The album and camera listeners differ
 * only in the config flags they set and in the request code, 188 for album and 909 for camera,
 * that the host sees in onActivityResult.
 */
package app.util2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.tools.DoubleUtils
import java.lang.ref.WeakReference

object PhotoMenu {


    /**
     * 显示相机/相册 底部弹窗
     */
    fun showPhotoMenu(popupWindow: PopupWindow?, window: Window, activity: Activity) {
        val view: View = View.inflate(
            activity,
            com.privevia.xzappissue.R.layout.layout_bottom_dialog,
            null
        )
        val llAlbum = view.findViewById<TextView>(com.privevia.xzappissue.R.id.tv_album)
        val llCamera = view.findViewById<TextView>(com.privevia.xzappissue.R.id.tv_camera)
        val cancels = view.findViewById<TextView>(com.privevia.xzappissue.R.id.tv_cancel)
        // A new PopupWindow is always built below; the argument is never read, and the caller's
        // own variable keeps whatever it held, so the caller gets no handle to the popup that is
        // shown.
        var popupWindow = popupWindow
        popupWindow =
            PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // The background is set together with the outside-touchable and focusable flags below, so
        // a touch outside the popup or the back key can close it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //点击外部消失
        popupWindow.isOutsideTouchable = true
        //设置可以点击
        popupWindow.isFocusable = true
        // The window is dimmed to half alpha before the popup shows, and only the dismiss listener
        // registered next restores it, so every way of closing the popup has to go through
        // dismiss.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = 0.5f
        window.attributes = lp
        popupWindow.setOnDismissListener(DismissListener(window))
        //进入退出的动画
        popupWindow.animationStyle = com.privevia.xzappissue.R.style.main_menu_photo_anim
        // Anchored to the decor view with BOTTOM gravity and zero offsets, the popup sits flush
        // with the bottom edge at full width.
        popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        llAlbum.setOnClickListener(AlbumClickListener(activity, popupWindow))
        llCamera.setOnClickListener(CameraClickListener(activity, popupWindow))
        cancels.setOnClickListener(CancelClickListener(popupWindow))
    }

    /**
     * Sets the window alpha back to 1 on any dismissal, undoing the 0.5 applied when the menu
     * opened.
     */
    class DismissListener(private val window: Window) : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.alpha = 1f
            window.attributes = lp
        }
    }

    class AlbumClickListener(
        private val context: Activity,
        private val popupWindow: PopupWindow?
    ) : View.OnClickListener {
        /**
         * Each click builds fresh weak references; the fragment one holds null, so the Elvis below
         * always falls through to the activity's startActivityForResult.
         */
        override fun onClick(v: View?) {
            val mContextRef = WeakReference<Activity>(context)
            val mFragmentRef = WeakReference<Fragment>(null)
            // 选择器配置
            val config = PictureSelectionConfig.getCleanInstance()
            // Album settings enable crop, compression, free-style crop with frame and grid,
            // preview, rotation and scaling; circleDimmedLayer is false here, while the camera
            // path sets it true.
            config.mimeType = 1
            config.selectionMode = 1
            config.enableCrop = true
            config.isCompress = true
            config.freeStyleCropEnabled = true
            config.showCropFrame = true
            config.showCropGrid = true
            config.circleDimmedLayer = false
            config.enablePreview = true
            config.rotateEnabled = true
            config.scaleEnabled = true
            // 进入相册
            if (!DoubleUtils.isFastDoubleClick()) {
                val mContext: Activity? = mContextRef.get()
                if (mContext != null) {
                    val intent = Intent(mContext, PictureSelectorActivity::class.java)
                    val mFragment = mFragmentRef.get()
                    mFragment?.startActivityForResult(intent, 188)
                        ?: mContext.startActivityForResult(intent, 188)
                    // The entering activity fades in, and the 0 exit animation means the host does
                    // not animate out.
                    mContext.overridePendingTransition(android.R.anim.fade_in, 0)
                }
            }
            if (popupWindow != null && popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
    }

    class CameraClickListener(
        private val context: Activity,
        private val popupWindow: PopupWindow?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val mContextRef = WeakReference<Activity>(context)
            val mFragmentRef = WeakReference<Fragment>(null)
            // 选择器配置
            val config = PictureSelectionConfig.getCleanInstance()
            // Unlike the album path, this sets camera and circleDimmedLayer to true and leaves
            // selectionMode as the cleaned instance has it.
            config.camera = true
            config.mimeType = 1
            config.enableCrop = true
            config.isCompress = true
            config.freeStyleCropEnabled = true
            config.showCropFrame = true
            config.showCropGrid = true
            config.circleDimmedLayer = true
            config.enablePreview = true
            config.rotateEnabled = true
            config.scaleEnabled = true
            if (!DoubleUtils.isFastDoubleClick()) {
                val mContext: Activity? = mContextRef.get()
                if (mContext != null) {
                    val intent = Intent(mContext, PictureSelectorActivity::class.java)
                    val mFragment = mFragmentRef.get()
                    // The caller's onActivityResult must match 909 to receive camera results.
                    mFragment?.startActivityForResult(intent, 909)
                        ?: mContext.startActivityForResult(intent, 909)
                    mContext.overridePendingTransition(android.R.anim.fade_in, 0)
                }
            }
            if (popupWindow != null && popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }

    }

    /**
     * 取消
     * */
    class CancelClickListener(private val popupWindow: PopupWindow?) : View.OnClickListener {
        /**
         * The isShowing check makes a click after the popup has already closed do nothing.
         */
        override fun onClick(v: View?) {
            if (popupWindow != null && popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
    }

}
