/*
 * Click listener like the image one, but it enables the camera and sets no selectionMode. It
 * launches PictureSelectorActivity with request code 909, so its result can be told apart from the
 * image pick's 188, and then closes the popup.
 */
package app.util2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import common.ext.isFastClick
import java.lang.ref.WeakReference

/**
 * 点击后启动 PictureSelector 选择器，并关闭指定的 PopupWindow。
 */
class VideoPickClickListener(
    private val activity: Activity,
    private val popupWindow: PopupWindow?
) : View.OnClickListener {

    override fun onClick(v: View) {
        val activityRef = WeakReference(activity)
        // As in the image listener, this reference is always empty, so startActivityForResult is
        // called on the activity.
        val fragmentRef = WeakReference<Fragment?>(null)

        // 配置 PictureSelector 的选择参数
        with(PictureSelectionConfig.getCleanInstance()) {
            camera = true
            mimeType = 1
            enableCrop = true
            isCompress = true
            freeStyleCropEnabled = true
            showCropFrame = true
            showCropGrid = true
            circleDimmedLayer = true
            enablePreview = true
            rotateEnabled = true
            scaleEnabled = true
        }
        // When isFastClick returns true nothing is launched, but the popup below is still
        // dismissed.
        if (!isFastClick()) {
            activityRef.get()?.let { act ->
                val intent = Intent(act, PictureSelectorActivity::class.java)
                fragmentRef.get()?.startActivityForResult(intent, 909) ?: run {
                    act.startActivityForResult(intent, 909)
                }

                act.overridePendingTransition(android.R.anim.fade_in, 0)
            }
        }

        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }
}
