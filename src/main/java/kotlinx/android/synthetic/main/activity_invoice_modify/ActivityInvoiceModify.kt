// Accessors that the kotlinx.android.synthetic plugin generated for activity_invoice_modify.xml (the plugin is gone
// from Kotlin 2)
package kotlinx.android.synthetic.main.activity_invoice_modify

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.privevia.xzappissue.R

/**
 * Looked up on each read like every accessor here; a missing id throws through !!.
 */
val Activity.titleText: TextView get() = findViewById<TextView>(R.id.titleText)!!
val Activity.tvLabelName: TextView get() = findViewById<TextView>(R.id.tvLabelName)!!
val Activity.btn_delete_invoice: TextView get() = findViewById<TextView>(R.id.btn_delete_invoice)!!
/**
 * Declared as AppCompatSpinner, so the view in the layout must be that class or a subclass, or the
 * cast at the use site throws ClassCastException.
 */
val Activity.sp_invoice_type: AppCompatSpinner get() = findViewById<AppCompatSpinner>(R.id.sp_invoice_type)!!
