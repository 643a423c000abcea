// Accessors that the kotlinx.android.synthetic plugin generated
// for activity_submit_sign_acitivity.xml (the plugin is gone from Kotlin 2)
package kotlinx.android.synthetic.main.activity_submit_sign_acitivity

import android.app.Activity
import android.widget.TextView
import com.privevia.xzappissue.R

/**
 * These four getters search the view tree on every access, with no caching, and !! makes a read
 * throw NullPointerException when the layout lacks the id, so reading one before setContentView
 * fails.
 */
val Activity.tvTorviRexProtocol: TextView get() = findViewById<TextView>(R.id.tvTorviRexProtocol)!!
val Activity.tvDebitCard: TextView get() = findViewById<TextView>(R.id.tvDebitCard)!!
val Activity.tvCreditCard: TextView get() = findViewById<TextView>(R.id.tvCreditCard)!!
val Activity.tvGetSignMsg: TextView get() = findViewById<TextView>(R.id.tvGetSignMsg)!!
