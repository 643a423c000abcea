// Accessors that the kotlinx.android.synthetic plugin generated for activity_invoice_add_etc_info.xml (the plugin is gone
// from Kotlin 2)
package kotlinx.android.synthetic.main.activity_invoice_add_etc_info

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.privevia.xzappissue.R

/**
 * titleText is also declared in other synthetic packages. The import decides which one a file
 * uses, and all of them look up the same R.id.
 */
val Activity.titleText: TextView get() = findViewById<TextView>(R.id.titleText)!!
/**
 * Looked up on each access; the !! throws when the id is absent from the current layout.
 */
val Activity.etEtcCardNum: AppCompatEditText get() = findViewById<AppCompatEditText>(R.id.etEtcCardNum)!!
