/*
 * Base class for ViewModel-backed activities built on ActivityContext. onCreate locks portrait,
 * colours the status bar and routes the titleLeft icon to onBackPressed instead of a plain finish.
 * showProgress and hideProgress toggle the progressbar overlay and the window's touch blocking.
 * Both calls need a view with ViewIds.progressbar in the current layout, because the lookup result
 * is dereferenced directly.
 */
package app.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.core.ViewIds
import com.githang.statusbar.StatusBarCompat
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import mvvm.base.ActivityContext
import mvvm.base.BaseViewModel

/**
 * 带有ViewModel的activity基类
 */
@SuppressLint("Registered")
abstract class BaseVmActivity<VM : BaseViewModel>
    : ActivityContext<VM>(true) {

    fun hideProgress() {
        val progressbar = findViewById<RelativeLayout>(ViewIds.progressbar)
        progressbar.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun showProgress() {
        val progressbar = findViewById<RelativeLayout>(ViewIds.progressbar)
        progressbar.visibility = View.VISIBLE
        // While the overlay is shown the window ignores every touch. It stays that way until
        // hideProgress clears the flag, so each showProgress needs a matching hideProgress.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT  //设置竖屏

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_ffffff))

        // If no titleLeft view is found at this point, the safe call leaves the icon without a
        // back listener.
        findViewById<ImageView>(ViewIds.titleLeft)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@BaseVmActivity.onBackPressed()
            }
        })
    }
    override fun onStop() {
        super.onStop()
        LogUtil.appenderFlush(true)
    }
}
