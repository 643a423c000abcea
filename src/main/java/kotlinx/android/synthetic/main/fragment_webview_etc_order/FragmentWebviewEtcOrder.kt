// Accessors that the kotlinx.android.synthetic plugin generated
// for fragment_webview_etc_order.xml (the plugin is gone from Kotlin 2)
package kotlinx.android.synthetic.main.fragment_webview_etc_order

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.privevia.xzappissue.R

/**
 * Although the package is named after a fragment layout, these getters extend Activity, so they
 * read from the activity's content view and make no requireView check.
 */
val Activity.wb_etc: WebView get() = findViewById(R.id.wb_etc)
val Activity.titleText: TextView get() = findViewById(R.id.titleText)
val Activity.titleLeft: ImageView get() = findViewById(R.id.titleLeft)
