/*
 * Click listener that sets up the shared PictureSelectionConfig for a single cropped, compressed
 * image pick. It then opens PictureSelectorActivity with request code 188 and closes the popup.
 * The activity receives the result in onActivityResult under requestCode 188.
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
 * 图片选择点击监听器
 *
 * 点击后启动 PictureSelector 选择器，并关闭指定的 PopupWindow
 *
 * @param activity 启动图片选择的 Activity
 * @param popupWindow 需要在点击后关闭的 PopupWindow（可为 null）
 */
class ImagePickClickListener(
    private val activity: Activity,
    private val popupWindow: PopupWindow?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activityRef = WeakReference(activity)
        // The fragment reference is always empty, so the launch below always falls back to the
        // activity.
        val fragmentRef = WeakReference<Fragment?>(null)

        // 配置 PictureSelector 的选择参数
        with(PictureSelectionConfig.getCleanInstance()){
            mimeType = 1
            selectionMode = 1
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
        if (!isFastClick()) {
            activityRef.get()?.let { act ->
                val intent = Intent(act, PictureSelectorActivity::class.java)
                fragmentRef.get()?.startActivityForResult(intent, 188) ?: run {
                    act.startActivityForResult(intent, 188)
                }

                act.overridePendingTransition(android.R.anim.fade_in, 0)
            }
        }

        // The popup is dismissed whether or not the picker was launched.
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }
}
