/*
 * Home screen fragment whose cards each launch a screen: the monthly bill query, three
 * EtcOrderActivity web pages built from the server URL with card number "0", and the invoice flow.
 * The invoice card branches on a stored ticket id. Once the listeners are set up, ResultObserver
 * is registered on the view model's UI state.
 */
package com.privevia.xzappissue.ui.index.home

import lib.common.base.config.AppConfig
import common.util.android.ext.functions.getViewModel
import android.content.Intent
import androidx.lifecycle.Observer
import app.etc.order.EtcOrderViewModel
import app.util2.SecurePrefs
import mvvm.base.BaseViewModel
import com.privevia.xzappissue.R
import com.privevia.xzappissue.base.BaseFragmentExt
import com.privevia.xzappissue.ui.invoice.InvoiceIndexActivity
import com.privevia.xzappissue.ui.invoice.TelCheckActivity
import common.util.ToastUtil
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragmentExt<EtcOrderViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun createViewModel(): BaseViewModel =
        getViewModel(this, EtcOrderViewModel::class, null, null)

    override fun initView() {
        cv_etc_query.setOnClickListener {
            val intent = Intent(context, MonthBillQueryActivity::class.java)
            intent.putExtra("cardNo", "0")
            startActivity(intent)
        }

        cv_pass_bill.setOnClickListener {
            // No "title" extra is passed here, so EtcOrderActivity shows an empty header for this
            // page.
            val intent = Intent(context, EtcOrderActivity::class.java)
            intent.putExtra("cardNo", "0")
            intent.putExtra("url", AppConfig.SERVER_URL + "/xzIssueH5/etcBill.html")
            startActivity(intent)
        }

        cv_invoice_service.setOnClickListener {
            // A non-blank stored ticket id goes straight to the invoice index; an empty or
            // whitespace-only one goes to the phone check screen first.
            val ticketId = SecurePrefs.getDecryptedString("TICKET_ID", "")
            if (ticketId.isNotBlank())
                startActivity(Intent(requireActivity(), InvoiceIndexActivity::class.java))
            else
                startActivity(Intent(requireActivity(), TelCheckActivity::class.java))
        }

        cv_i_need_complaint.setOnClickListener {
            // These pages lie under the server URL prefix that EtcJsBridge requires before it
            // returns session values.
            val intent = Intent(context, EtcOrderActivity::class.java)
            intent.putExtra("cardNo", "0")
            intent.putExtra(
                "url",
                AppConfig.SERVER_URL + "/xzIssueH5/campH5/web/complaint/complaintOption.html"
            )
            intent.putExtra("title", "我要投诉")
            startActivity(intent)
        }

        // The same complaint order page also opens from EtcOrderActivity's "toComplaintOrder"
        // message, which takes its title from resources instead.
        cv_complaint_order.setOnClickListener {
            val intent = Intent(context, EtcOrderActivity::class.java)
            intent.putExtra("cardNo", "0")
            intent.putExtra(
                "url",
                AppConfig.SERVER_URL + "/xzIssueH5/campH5/web/complaint/complaintOrder.html"
            )
            intent.putExtra("title", "投诉工单")
            startActivity(intent)
        }

    }

    override fun initData() {
    }

    override fun initListener() {
        // The fragment is the lifecycle owner, so LiveData stops sending updates once the fragment
        // is destroyed.
        viewModel.uiState.observe(this, ResultObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // A single shared object, so every fragment instance registers the same observer.
    object ResultObserver : Observer<BaseViewModel.UiState> {
        override fun onChanged(uiState: BaseViewModel.UiState) {
            val code = uiState.code
            if ("ERR_NOT_FOUND" == code) {
            }
        }
    }


}
