// Accessors that the kotlinx.android.synthetic plugin generated for activity_business_nofication.xml (the plugin is gone
// from Kotlin 2)
package kotlinx.android.synthetic.main.activity_business_nofication

import android.app.Activity
import android.widget.TextView
import com.privevia.xzappissue.R

/**
 * Each read runs findViewById again, so a view used several times is better kept in a local. A
 * missing id throws through the !!.
 */
val Activity.titleText: TextView get() = findViewById<TextView>(R.id.titleText)!!
val Activity.btn_bid_etc_business_confirm: TextView get() = findViewById<TextView>(R.id.btn_bid_etc_business_confirm)!!
