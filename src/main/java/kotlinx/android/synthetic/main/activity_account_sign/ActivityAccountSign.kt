// Accessors that the kotlinx.android.synthetic plugin generated for activity_account_sign.xml (the plugin is gone
// from Kotlin 2)
package kotlinx.android.synthetic.main.activity_account_sign

import android.app.Activity
import android.widget.LinearLayout
import com.privevia.xzappissue.R

/**
 * Each accessor calls findViewById on every read, with no caching. The !! throws when the
 * activity's current layout has no view with that id.
 */
val Activity.llICBCbank: LinearLayout get() = findViewById<LinearLayout>(R.id.llICBCbank)!!
val Activity.llABCbank: LinearLayout get() = findViewById<LinearLayout>(R.id.llABCbank)!!
val Activity.llCBCbank: LinearLayout get() = findViewById<LinearLayout>(R.id.llCBCbank)!!
