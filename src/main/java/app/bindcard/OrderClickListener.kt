/*
 * Opens EtcOrderActivity for one card and passes it the card number, a bill page URL and a
 * localized title.
 */
package app.bindcard

import lib.common.base.config.AppConfig
import android.content.Intent
import android.view.View
import com.privevia.xzappissue.R
import com.privevia.xzappissue.ui.index.home.EtcOrderActivity

class OrderClickListener(private val adapter: CardListAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        val intent = Intent(adapter.context, EtcOrderActivity::class.java)
        intent.putExtra("cardNo", adapter.items[position].cardNo)
        // The page path is added to the configured server base URL.
        intent.putExtra("url", AppConfig.SERVER_URL + "/h5/etcBill.html")
        intent.putExtra("title", adapter.context.resources.getString(R.string.pass_bill_detail))
        adapter.context.startActivity(intent)
    }
}
