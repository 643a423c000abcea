// Accessors that the kotlinx.android.synthetic plugin generated for activity_bid_etc_result.xml (the plugin is gone
// from Kotlin 2)
package kotlinx.android.synthetic.main.activity_bid_etc_result

import android.app.Activity
import android.widget.TextView
import com.privevia.xzappissue.R

/**
 * Looks the view up again on each access. The !! throws a NullPointerException if the activity's
 * layout has no view with this id.
 */
val Activity.toIndextActivityTv: TextView get() = findViewById<TextView>(R.id.toIndextActivityTv)!!
