/*
 * Click handler for the debit-card option that mirrors CreditCardClickListener: tvDebitCard gets
 * the green text style and background, and tvCreditCard gets the gray ones. Both views are looked
 * up by id on every click rather than held. The stored bankCardType is read later, when a code is
 * requested.
 */
package app.bank.sign

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.privevia.xzappissue.R
import com.privevia.xzappissue.ui.torvirex.sign.SubmitSignAcitivity

class DebitCardClickListener(private val activity: SubmitSignAcitivity) : View.OnClickListener {
    override fun onClick(v: View) {
        TextViewCompat.setTextAppearance(activity.findViewById(R.id.tvDebitCard), R.style.sign_bank_cardtype_select_green)
        TextViewCompat.setTextAppearance(activity.findViewById(R.id.tvCreditCard), R.style.sign_bank_cardtype_select_gray)
        activity.findViewById<TextView>(R.id.tvDebitCard).setBackgroundResource(R.drawable.sign_bank_cardtype_select_green)
        activity.findViewById<TextView>(R.id.tvCreditCard).setBackgroundResource(R.drawable.sign_bank_cardtype_select_gray)
        // SendCodeClickListener sends this bankCardType, so 0 goes out for debit.
        activity.bankCardType = 0
    }
}
