// Accessors that the kotlinx.android.synthetic plugin generated
// for fragment_home.xml (the plugin is gone from Kotlin 2)
package kotlinx.android.synthetic.main.fragment_home

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.privevia.xzappissue.R

/**
 * Each getter calls requireView, which throws IllegalStateException when the fragment has no view
 * (before onCreateView returns or after onDestroyView), and then searches that view tree again on
 * every read.
 */
val Fragment.cv_etc_query: CardView get() = requireView().findViewById(R.id.cv_etc_query)
val Fragment.cv_pass_bill: CardView get() = requireView().findViewById(R.id.cv_pass_bill)
val Fragment.cv_invoice_service: CardView get() = requireView().findViewById(R.id.cv_invoice_service)
val Fragment.cv_i_need_complaint: CardView get() = requireView().findViewById(R.id.cv_i_need_complaint)
val Fragment.cv_complaint_order: CardView get() = requireView().findViewById(R.id.cv_complaint_order)
