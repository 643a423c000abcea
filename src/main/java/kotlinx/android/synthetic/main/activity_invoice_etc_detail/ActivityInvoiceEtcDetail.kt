// Accessors that the kotlinx.android.synthetic plugin generated for activity_invoice_etc_detail.xml (the plugin is gone
// from Kotlin 2)
package kotlinx.android.synthetic.main.activity_invoice_etc_detail

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.privevia.xzappissue.R

/**
 * Same titleText name as in the other synthetic packages. Only the import decides which
 * declaration a file sees.
 */
val Activity.titleText: TextView get() = findViewById<TextView>(R.id.titleText)!!
/**
 * Every accessor here repeats the lookup on each read and throws through !! when its id is not in
 * the activity's current content view.
 */
val Activity.tvToWriteReceipt: TextView get() = findViewById<TextView>(R.id.tvToWriteReceipt)!!
val Activity.tvUpdateRelateInvoice: TextView get() = findViewById<TextView>(R.id.tvUpdateRelateInvoice)!!
val Activity.tvLabelName: TextView get() = findViewById<TextView>(R.id.tvLabelName)!!
val Activity.llUnitItem: LinearLayout get() = findViewById<LinearLayout>(R.id.llUnitItem)!!
