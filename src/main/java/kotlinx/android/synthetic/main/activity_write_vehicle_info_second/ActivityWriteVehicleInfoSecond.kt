// Accessors that the kotlinx.android.synthetic plugin generated
// for activity_write_vehicle_info_second.xml (the plugin is gone from Kotlin 2)
package kotlinx.android.synthetic.main.activity_write_vehicle_info_second

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.privevia.xzappissue.R

/**
 * llPermittedWeight is typed as a LinearLayout rather than an input, so only container-level calls
 * such as visibility changes apply to it.
 */
val Activity.llPermittedWeight: LinearLayout get() = findViewById<LinearLayout>(R.id.llPermittedWeight)!!
/**
 * Like every accessor here, the two TextView getters look the id up anew on each read and throw
 * NullPointerException through !! when the activity's current layout lacks it.
 */
val Activity.tvVehSecondLast: TextView get() = findViewById<TextView>(R.id.tvVehSecondLast)!!
val Activity.tvVehSecondNext: TextView get() = findViewById<TextView>(R.id.tvVehSecondNext)!!
/**
 * The fifteen EditText getters from here down return widgets, not values: their text is an
 * Editable, which must be converted, for example with toString, before it is stored as a String.
 */
val Activity.approvedCountEt: EditText get() = findViewById<EditText>(R.id.approvedCountEt)!!
val Activity.totalMassEt: EditText get() = findViewById<EditText>(R.id.totalMassEt)!!
val Activity.maintenanceMassEt: EditText get() = findViewById<EditText>(R.id.maintenanceMassEt)!!
val Activity.permittedWeightEt: EditText get() = findViewById<EditText>(R.id.permittedWeightEt)!!
val Activity.vehLengthEt: EditText get() = findViewById<EditText>(R.id.vehLengthEt)!!
val Activity.vehWidthEt: EditText get() = findViewById<EditText>(R.id.vehWidthEt)!!
val Activity.vehHeightEt: EditText get() = findViewById<EditText>(R.id.vehHeightEt)!!
val Activity.permittedTowWeightEt: EditText get() = findViewById<EditText>(R.id.permittedTowWeightEt)!!
val Activity.testRecordEt: EditText get() = findViewById<EditText>(R.id.testRecordEt)!!
val Activity.wheelCountEt: EditText get() = findViewById<EditText>(R.id.wheelCountEt)!!
val Activity.axleCountEt: EditText get() = findViewById<EditText>(R.id.axleCountEt)!!
val Activity.axleDistanceEt: EditText get() = findViewById<EditText>(R.id.axleDistanceEt)!!
val Activity.axisTypeEt: EditText get() = findViewById<EditText>(R.id.axisTypeEt)!!
val Activity.vehClassEt: EditText get() = findViewById<EditText>(R.id.vehClassEt)!!
val Activity.vehFeatureEt: EditText get() = findViewById<EditText>(R.id.vehFeatureEt)!!
