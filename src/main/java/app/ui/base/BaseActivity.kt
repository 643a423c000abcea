/*
 * Shared base for activities. After ActivityContext's setup it locks portrait orientation, colours
 * the status bar with color_ffffff and wires a titleLeft view, if present, to back navigation.
 * onStop flushes the log appender.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.core.ViewIds
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import mvvm.base.ActivityContext
import mvvm.base.BaseViewModel
import com.githang.statusbar.StatusBarCompat

@SuppressLint("Registered")
abstract class BaseActivity : ActivityContext<BaseViewModel>(true) {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = this.intent.extras
        if (extras == null) {
            Bundle()
        }
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //更改状态栏的颜色
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_ffffff))
        // The safe call skips layouts without titleLeft; the view is found only if a layout has
        // been set before this point.
        findViewById<ImageView>(ViewIds.titleLeft)?.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onStop() {
        super.onStop()
        LogUtil.appenderFlush(true)
    }
}
