// Accessors that the kotlinx.android.synthetic plugin generated
// for activity_write_vehicle_info.xml (the plugin is gone from Kotlin 2)
package kotlinx.android.synthetic.main.activity_write_vehicle_info

import android.app.Activity
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.privevia.xzappissue.R

/**
 * Every property here repeats findViewById on each read and throws NullPointerException through !!
 * when the id is absent, so code that touches one view many times can hold it in a local val.
 */
val Activity.registerDateTv: TextView get() = findViewById<TextView>(R.id.registerDateTv)!!
val Activity.issueDate: TextView get() = findViewById<TextView>(R.id.issueDate)!!
/**
 * The spinners are typed Spinner, so if the layout declares one of these ids as another view
 * class, the read throws ClassCastException.
 */
val Activity.typeSp: Spinner get() = findViewById<Spinner>(R.id.typeSp)!!
val Activity.ownerIdTypeSp: Spinner get() = findViewById<Spinner>(R.id.ownerIdTypeSp)!!
val Activity.useCharacterSp: Spinner get() = findViewById<Spinner>(R.id.useCharacterSp)!!
val Activity.vehUserTypeSp: Spinner get() = findViewById<Spinner>(R.id.vehUserTypeSp)!!
val Activity.tvVehInfoFirst: TextView get() = findViewById<TextView>(R.id.tvVehInfoFirst)!!
val Activity.tvIvVehPlate: TextView get() = findViewById<TextView>(R.id.tvIvVehPlate)!!
/**
 * These getters return the widget, not its text; reading text gives the Editable as it stands at
 * the moment of the call.
 */
val Activity.ownerIdNumEt: EditText get() = findViewById<EditText>(R.id.ownerIdNumEt)!!
val Activity.ownerNameEt: EditText get() = findViewById<EditText>(R.id.ownerNameEt)!!
val Activity.ownerTelEt: EditText get() = findViewById<EditText>(R.id.ownerTelEt)!!
val Activity.contactEt: EditText get() = findViewById<EditText>(R.id.contactEt)!!
val Activity.vehicleTypeEt: EditText get() = findViewById<EditText>(R.id.vehicleTypeEt)!!
val Activity.vehicleModelEt: EditText get() = findViewById<EditText>(R.id.vehicleModelEt)!!
val Activity.vinEt: EditText get() = findViewById<EditText>(R.id.vinEt)!!
val Activity.engineNumEt: EditText get() = findViewById<EditText>(R.id.engineNumEt)!!
