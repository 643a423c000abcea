// Accessors that the kotlinx.android.synthetic plugin generated
// for activity_order_confirm.xml (the plugin is gone from Kotlin 2)
package kotlinx.android.synthetic.main.activity_order_confirm

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.privevia.xzappissue.R

/**
 * Every property here repeats findViewById on each read and throws through !! when the activity's
 * layout lacks that id.
 */
val Activity.nameTv: TextView get() = findViewById<TextView>(R.id.nameTv)!!
val Activity.receiveTelTv: TextView get() = findViewById<TextView>(R.id.receiveTelTv)!!
val Activity.wholeAddressTv: TextView get() = findViewById<TextView>(R.id.wholeAddressTv)!!
val Activity.signTypeStrTv: TextView get() = findViewById<TextView>(R.id.signTypeStrTv)!!
/**
 * CardView comes from androidx.cardview. The declared type must match the view in the layout, or
 * the cast at the use site throws ClassCastException.
 */
val Activity.cvUploadAddress: CardView get() = findViewById<CardView>(R.id.cvUploadAddress)!!
/**
 * The image accessors, imageIv and bankLogoIv, follow the same lookup and type rules as the text
 * views.
 */
val Activity.imageIv: ImageView get() = findViewById<ImageView>(R.id.imageIv)!!
val Activity.productNameTv: TextView get() = findViewById<TextView>(R.id.productNameTv)!!
val Activity.productPriceTv: TextView get() = findViewById<TextView>(R.id.productPriceTv)!!
val Activity.discountTv: TextView get() = findViewById<TextView>(R.id.discountTv)!!
val Activity.bankLogoIv: ImageView get() = findViewById<ImageView>(R.id.bankLogoIv)!!
val Activity.bankCardNameTv: TextView get() = findViewById<TextView>(R.id.bankCardNameTv)!!
val Activity.bankNoTv: TextView get() = findViewById<TextView>(R.id.bankNoTv)!!
