/*
 * Base class for activities without a ViewModel. It drops an ACTION_DOWN that comes less than 300
 * ms after the previous one. Its setContentView places each page layout inside activity_base, and
 * the left icon of that layout's title bar finishes the activity. Setting a layout also locks the
 * screen to portrait and turns the status bar white. onCreate fills appContext, so appContext must
 * not be read before then, and onStop calls LogUtil.appenderFlush.
 */
package app.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.tools.ClickUtils
import com.githang.statusbar.StatusBarCompat
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R

/**
 * 非mvvm的activity
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {
    private lateinit var contentContainer: FrameLayout
    private lateinit var titleLeftIcon : ImageView

    lateinit var appContext: Context


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //两次按下间隔不足300毫秒视为快速点击，不再分发
            val now = System.currentTimeMillis()
            // ClickUtils.lastClickTime is one value shared by every caller of ClickUtils, and it
            // is updated even when a press is swallowed. With downs at 1000, 1250 and 1500 ms,
            // each gap is 250, which is under 300, so the second and third downs are both
            // consumed.
            val isFastClick = now - ClickUtils.lastClickTime < 300
            ClickUtils.lastClickTime = now
            if (isFastClick) {
                // Returning true marks this ACTION_DOWN as handled without dispatching it to the
                // window's views.
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appContext = this
        LogUtil.i("", "onCreate: ")
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        LogUtil.appenderFlush(false)
    }

    @SuppressLint("InflateParams", "SourceLockedOrientationActivity")
    override fun setContentView(layoutResID: Int) {

        // This runs on each setContentView call, so every page that sets a layout is held in
        // portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT  //设置竖屏

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        val parent = LayoutInflater.from(this)
            .inflate(R.layout.activity_base, null, false)
        //把页面自己的布局放入基础布局的容器中
        contentContainer = parent.findViewById(R.id.container)
        val rl_title_root = parent.findViewById<RelativeLayout>(R.id.title_view)
        val innerView = LayoutInflater.from(this)
            .inflate(layoutResID, null)
        contentContainer.addView(innerView)

        // The title views are looked up only after this call, because the activity's findViewById
        // searches the installed content view.
        super.setContentView(parent, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        titleLeftIcon = findViewById(R.id.titleLeft)
        val title = findViewById<TextView>(R.id.titleText)
        val iv_status:ImageView = findViewById(R.id.titleRight)
        val tv_status:TextView = findViewById(R.id.tv_right)

        titleLeftIcon.setOnClickListener(FinishClickListener(this))
    }

}
