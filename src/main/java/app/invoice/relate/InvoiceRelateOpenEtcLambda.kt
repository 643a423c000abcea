/*
 * A zero-argument action that starts InvoiceMyEtcActivity from the observer's activity. It can be
 * passed wherever a () -> Unit is expected.
 */
package app.invoice.relate

import android.content.Intent
import com.privevia.xzappissue.ui.invoice.myetc.InvoiceMyEtcActivity
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity

/**
打开"我的ETC"页面
 */
class InvoiceRelateOpenEtcLambda(val observer: InvoiceRelateActivity.InvoiceRelateStateObserver) : () -> Unit {

    override fun invoke() {
        observer.activity.startActivity(Intent(observer.activity, InvoiceMyEtcActivity::class.java))
    }
}
