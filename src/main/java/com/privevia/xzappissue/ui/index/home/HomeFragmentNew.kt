/*
 * Builds a home screen of cards that either open other screens or show a placeholder toast. The
 * base fragment gets the view model from create() and the layout from getLayoutId(). Listeners are
 * attached to the inflated view in initView, and initListener subscribes to the view model's UI
 * state. Three cards open EtcOrderActivity with card number "0", a page address built from
 * AppConfig.SERVER_URL and a title. One card opens MonthBillQueryActivity, and the last four share
 * one toast behaviour through singleton listeners.
 */
package com.privevia.xzappissue.ui.index.home

import lib.common.base.config.AppConfig
import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import app.etc.order.EtcOrderViewModel
import com.privevia.xzappissue.R
import com.privevia.xzappissue.app.MyApplication
import com.privevia.xzappissue.base.BaseFragmentExt
import common.util.ToastUtil
import mvvm.base.BaseViewModel

class HomeFragmentNew : BaseFragmentExt<EtcOrderViewModel>() {


    /**
     * The view model is obtained through getViewModel, scoped to this fragment, with both extra
     * arguments passed as null.
     */
    override fun create(): BaseViewModel {
        return getViewModel(this, EtcOrderViewModel::class, null, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_new
    }


    override fun initData() {
    }

    override fun initListener() {
        // The fragment itself is the lifecycle owner here, not its view lifecycle.
        viewModel.uiState.observe(this, ChangeObserver)
    }


    /**
     * requireView throws if the view does not exist yet, so this must run after the layout is
     * inflated. Each !! throws if the layout lacks that id.
     */
    override fun initView() {
        this.requireView().findViewById<CardView>(R.id.cv_etc_month_query)!!
            .setOnClickListener {
                // This card passes only the card number; unlike the cards below it sets no url or
                // title extra.
                val intent = Intent(
                    this.context,
                    MonthBillQueryActivity::class.java
                )
                intent.putExtra("cardNo", "0");
                startActivity(intent)
            }

        this.requireView().findViewById<CardView>(R.id.cv_pass_bill)!!
            .setOnClickListener {
                val intent = Intent(this.context, EtcOrderActivity::class.java)
                intent.putExtra("cardNo", "0")
                // The path is appended straight to SERVER_URL, so the base must not end with a
                // slash or the address gets a double slash.
                intent.putExtra("url", AppConfig.SERVER_URL + "/xzIssueH5/etcBill.html")
                intent.putExtra(
                    "title",
                    resources.getString(R.string.pass_bill_detail)
                )
                startActivity(intent)
            }
        this.requireView().findViewById<CardView>(R.id.cv_i_need_complaint)!!
            .setOnClickListener {
                val intent = Intent(this.context, EtcOrderActivity::class.java)
                intent.putExtra("cardNo", "0")
                // The complaint cards follow the same pattern as the bill card; only the page path
                // and the title resource differ.
                intent.putExtra("url", AppConfig.SERVER_URL + "/xzIssueH5/campH5/web/complaint/complaintOption.html")
                intent.putExtra(
                    "title",
                    resources.getString(R.string.i_u_complain)
                )
                startActivity(intent)
            }
        this.requireView().findViewById<CardView>(R.id.cv_complaint_order)!!
            .setOnClickListener {
                val intent = Intent(this.context, EtcOrderActivity::class.java)
                intent.putExtra("cardNo", "0")
                intent.putExtra("url", AppConfig.SERVER_URL + "/xzIssueH5/campH5/web/complaint/complaintOrder.html")
                intent.putExtra(
                    "title",
                    resources.getString(R.string.complain_schedule)
                )
                startActivity(intent)
            }
        // These four cards use object listeners instead of lambdas, so the listeners hold no
        // reference to this fragment.
        this.requireView().findViewById<CardView>(R.id.cv_invoice_service)!!
            .setOnClickListener(InvoiceServiceClickListener)
        this.requireView().findViewById<CardView>(R.id.cv_bit_progress)!!
            .setOnClickListener(BitProgressClickListener)
        this.requireView().findViewById<CardView>(R.id.cv_bit_etc)!!
            .setOnClickListener(BitEtcClickListener)
        this.requireView().findViewById<CardView>(R.id.cv_issue_active)!!
            .setOnClickListener(IssueActiveClickListener)
    }


    // State changes are received but not acted upon on this screen.
    object ChangeObserver : Observer<BaseViewModel.UiState> {
        override fun onChanged(value: BaseViewModel.UiState) {

        }
    }

    /**
     * The toast uses the application context rather than the fragment's, so it does not depend on
     * the fragment being attached.
     */
    object InvoiceServiceClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtil.showToast(MyApplication.getContext(), "敬请期待", Toast.LENGTH_SHORT, 2);
        }
    }

    object BitProgressClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtil.showToast(MyApplication.getContext(), "敬请期待", Toast.LENGTH_SHORT, 2);
        }
    }

    object BitEtcClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtil.showToast(MyApplication.getContext(), "敬请期待", Toast.LENGTH_SHORT, 2);
        }
    }

    object IssueActiveClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtil.showToast(MyApplication.getContext(), "敬请期待", Toast.LENGTH_SHORT, 2);
        }
    }

    /**
     * This override only defers to the base class, and this class keeps no view fields to release.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
