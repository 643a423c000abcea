/*
 * Abstract base for the screens of a multi-step flow. onCreate copies the launching intent's
 * extras into mBundle, and the navigation helpers forward that bundle, or a given one, as extras
 * to the next screen, so values carry from step to step. It also draws a step indicator from a
 * page number, shows or hides a progress overlay that blocks touches on the whole window, and
 * reads certifiType from the bundle to classify the owner. mBundle is lateinit and may only be
 * read once onCreate has begun.
 */
package app.torvirex

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ViewIds
import app.util2.FormValidator
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import com.privevia.xzappissue.ui.torvirex.orderconfirm.TorviRexResultActivity
import com.privevia.xzappissue.ui.torvirex.orderconfirm.OrderConfirmActivity
import com.privevia.xzappissue.ui.torvirex.product.ProductSelectActivity
import com.privevia.xzappissue.ui.torvirex.sign.AccountSignActivity
import com.privevia.xzappissue.ui.torvirex.vehicle.VehCertUploadActivity
import com.privevia.xzappissue.ui.index.IndexActivity
import com.githang.statusbar.StatusBarCompat
import mvvm.base.ActivityContext
import mvvm.base.BaseViewModel

@SuppressLint("Registered")
abstract class BaseTorviRexActivity<VM : BaseViewModel> : ActivityContext<VM>(true) {
    /**
     * Holds the extras shared by the flow's screens; it is never null after onCreate because a
     * missing extras bundle is replaced by an empty one.
     */
    lateinit var mBundle: Bundle

    fun getParamBundle(): Bundle = mBundle
    val bundle: Bundle get() = mBundle

    /**
     * When bundle is null the screen's own mBundle is forwarded; otherwise only the given bundle
     * is sent. The four helpers below follow the same rule.
     */
    fun toAccountSignActivity(bundle: Bundle? = null) {
        val intent = Intent(this, AccountSignActivity::class.java)
        if (bundle == null) {
            intent.putExtras(this.mBundle)
        } else {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun toTorviRexResultActivity(bundle: Bundle? = null) {
        val intent = Intent(this, TorviRexResultActivity::class.java)
        if (bundle == null) {
            intent.putExtras(this.mBundle)
        } else {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun toOrderConfirmActivity(bundle: Bundle? = null) {
        val intent = Intent(this, OrderConfirmActivity::class.java)
        if (bundle == null) {
            intent.putExtras(this.mBundle)
        } else {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun toProductSelectActivity(bundle: Bundle? = null) {
        val intent = Intent(this, ProductSelectActivity::class.java)
        if (bundle == null) {
            intent.putExtras(this.mBundle)
        } else {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun toVehCertUploadActivity(bundle: Bundle? = null) {
        val intent = Intent(this, VehCertUploadActivity::class.java)
        if (bundle == null) {
            intent.putExtras(this.mBundle)
        } else {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * Unlike the other helpers, this one sends no extras, and it empties the passed bundle, not
     * mBundle.
     */
    fun toIndexActivity(bundle: Bundle? = null) {
        val intent = Intent(this, IndexActivity::class.java)
        bundle?.clear()
        startActivity(intent)
    }

    /**
     * 展示步骤条进度
     */
    fun showStepProgress(page: Int) {
        // Each page threshold marks one more earlier step as done. For example, page 3 passes the
        // checks for 1 and 2 only, so the first two steps turn white with green icons and page 5
        // or higher marks all four.
        val titleText = findViewById<TextView>(ViewIds.titleText)
        titleText.text = resources.getString(R.string.bid_etc)

        if (page > 1) {
            findViewById<TextView>(ViewIds.tvWriteInfo).setTextColor(
                ContextCompat.getColor(
                    this@BaseTorviRexActivity,
                    R.color.bid_etc_title_text_white
                )
            )
            findViewById<ImageView>(ViewIds.ivWriteInfo).setImageResource(R.drawable.icon_information_green)
            val ivLineWriteInfo = findViewById<ImageView>(ViewIds.ivLineWriteInfo)
            // Throws ClassCastException if the layout gives this line view a drawable that is not
            // a GradientDrawable.
            val drawable = ivLineWriteInfo.drawable as GradientDrawable
            // Dashed white stroke: 1 dp wide, 4 dp dashes, 2 dp gaps.
            drawable.setStroke(
                FormValidator.dpToPx(1),
                Color.WHITE,
                FormValidator.dpToPx(4).toFloat(),
                FormValidator.dpToPx(2).toFloat()
            )
        }
        if (page > 2) {
            findViewById<TextView>(ViewIds.tvAccountSign).setTextColor(ContextCompat.getColor(this@BaseTorviRexActivity, R.color.bid_etc_title_text_white))

            findViewById<ImageView>(ViewIds.ivAccountSign).setImageResource(R.drawable.icon_information_green)
            val ivLineAccountSign = findViewById<ImageView>(ViewIds.ivLineAccountSign)
            val drawable = ivLineAccountSign.drawable as GradientDrawable
            drawable.setStroke(
                FormValidator.dpToPx(1),
                Color.WHITE,
                FormValidator.dpToPx(4).toFloat(),
                FormValidator.dpToPx(2).toFloat()
            )
        }

        if (page > 3) {
            findViewById<TextView>(ViewIds.tvProductSelect).setTextColor(ContextCompat.getColor(this@BaseTorviRexActivity, R.color.bid_etc_title_text_white))
            findViewById<ImageView>(ViewIds.ivProductSelect).setImageResource(R.drawable.icon_information_green)

            val ivLineProductSelect = findViewById<ImageView>(ViewIds.ivLineProductSelect)


            val drawable = ivLineProductSelect.drawable as GradientDrawable
            drawable.setStroke(
                FormValidator.dpToPx(1),
                Color.WHITE,
                FormValidator.dpToPx(4).toFloat(),
                FormValidator.dpToPx(2).toFloat()
            )
        }

        if (page > 4) {
            findViewById<TextView>(ViewIds.tvOrderConfirm).setTextColor(ContextCompat.getColor(this@BaseTorviRexActivity, R.color.bid_etc_title_text_white))

            findViewById<ImageView>(ViewIds.ivOrderConfirm).setImageResource(R.drawable.icon_information_green)

            val ivLineOrderConfirm = findViewById<ImageView>(ViewIds.ivLineOrderConfirm)
            val drawable = ivLineOrderConfirm.drawable as GradientDrawable
            drawable.setStroke(
                FormValidator.dpToPx(1),
                Color.WHITE,
                FormValidator.dpToPx(4).toFloat(),
                FormValidator.dpToPx(2).toFloat()
            )
        }
    }

    /**
     * Blank input, such as "" or "  ", gives 0 and "42" gives 42, but any other non-numeric text,
     * including " 5 " with spaces, makes toInt throw NumberFormatException.
     */
    fun parseIntOrZero(value: String): Int {
        return if (value.isBlank()) 0 else value.toInt()
    }


    /**
     * @return true 是个人用户
     */
    fun isPersonalOwner(): Boolean {
        LogUtil.i("BaseTorviRexAcitivity", "is keche ${(mBundle.getInt("certifiType") < 101).toString()}")
        // Decided by certifiType: personal types (below 101) return true, and getInt gives 0 for a
        // missing key, so that returns true too.
        return mBundle.getInt("certifiType") < 101
    }

    /**
     * Undoes showProgress: hides the overlay and lets the window receive touches again.
     */
    fun hideProgress() {
        val progressbar = findViewById<RelativeLayout>(ViewIds.progressbar)
        progressbar.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Setting FLAG_NOT_TOUCHABLE stops all touches on the window until hideProgress clears it, so
     * every call here needs a matching hideProgress.
     */
    fun showProgress() {
        val progressbar = findViewById<RelativeLayout>(ViewIds.progressbar)
        progressbar.visibility = View.VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }



    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so mBundle is already set if that call reaches it;
        // reading it earlier would throw UninitializedPropertyAccessException.
        mBundle = intent.extras ?: Bundle()
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_ffffff))

        // The safe call allows layouts with no titleLeft view; when the view exists, it acts as a
        // back button.
        findViewById<ImageView>(ViewIds.titleLeft)?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Flushes buffered log output each time the screen leaves the foreground.
        LogUtil.appenderFlush(true)
    }

}
