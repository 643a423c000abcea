// Accessors that the kotlinx.android.synthetic plugin generated
// for activity_product_select.xml (the plugin is gone from Kotlin 2)
package kotlinx.android.synthetic.main.activity_product_select

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privevia.xzappissue.R

/**
 * Each read runs a fresh findViewById on the activity's content view, and the !! throws
 * NullPointerException when the current layout has no view with that id.
 */
val Activity.rvProductList: RecyclerView get() = findViewById<RecyclerView>(R.id.rvProductList)!!
val Activity.titleText: TextView get() = findViewById<TextView>(R.id.titleText)!!
