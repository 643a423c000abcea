/*
 * Shows the list of invoice headers and runs the flow that relates ETC cards to a header, all
 * through one InvoiceViewModel. Headers load in initData and again on every onRestart. Each load
 * returns an UPDATE_INVOICE_LIST state, which InvoiceListEventObserver appends to invoiceList
 * before notifying the adapter. The relate flow goes from a card dialog into
 * viewModel.relateCardIds, and RelateSelectionObserver then joins the ids and launches
 * RelateCardsJob for queriedTitleId. Its CARDS_RELATE_SUCCESS state shows a confirmation whose
 * action refreshes the page. Both observers are nested classes that hold the activity and reach
 * into its private list and adapter.
 */
package com.privevia.xzappissue.ui.invoice.mananger

import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.invoice.cardlist.InvoiceCardAdapter
import app.invoice.cardlist.SpacingItemDecoration
import app.base.BaseVmActivity
import app.ui.dialog.DismissDialogClick
import app.ui.dialog.PostValueInvokeDismissClick
import app.invoice.list.InvoiceListAdapter
import app.invoice.list.InvoiceViewModel
import app.invoice.list.ManagerRefreshAction
import app.invoice.list.OpenEtcInfoFromManagerAction
import app.invoice.list.RelateCardsJob
import app.util2.TextJoiner
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import com.privevia.xzappissue.app.MyApplication
import ui.binding.ActivityInvoiceManagerBinding
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import mvvm.base.BaseViewModel.UiState
import kotlinx.coroutines.launch

class InvoiceManagerActivity : BaseVmActivity<InvoiceViewModel>() {

    /**
     * The adapter and the observer share this list, and it is changed in place; each change must
     * be followed by notifyDataSetChanged for the RecyclerView to show it.
     */
    private val invoiceList = ArrayList<InvoiceListBean>()

    /**
     * This is built during property initialisation, before onCreate, and keeps a reference to the
     * same invoiceList instance.
     */
    private val invoiceListAdapter = InvoiceListAdapter(invoiceList, this)

    override fun initData() {
        // The result arrives as an UPDATE_INVOICE_LIST state handled by InvoiceListEventObserver.
        viewModel.loadInvoices()
    }

    override fun createViewModel(): BaseViewModel =
        getViewModel(this, InvoiceViewModel::class, null, null)

    override fun bindView() {
        (binding as ActivityInvoiceManagerBinding).setViewModel(viewModel)
        findViewById<TextView>(R.id.titleText).text = "抬头管理"
        findViewById<RecyclerView>(R.id.rv_invoice_manager_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_invoice_manager_list).adapter = invoiceListAdapter
        // Item decorations add up, so this must run only once per RecyclerView or the spacing
        // would be applied twice.
        findViewById<RecyclerView>(R.id.rv_invoice_manager_list).addItemDecoration(
            SpacingItemDecoration(12, this)
        )
    }


    override fun observeData() {
        viewModel.apply {
            // Both observers are bound to this activity's lifecycle and stop receiving updates
            // once it is destroyed.
            relateCardIds.observe(this@InvoiceManagerActivity, RelateSelectionObserver(this, this@InvoiceManagerActivity))
            uiState.observe(this@InvoiceManagerActivity, InvoiceListEventObserver(this, this@InvoiceManagerActivity))
        }
    }

    class RelateSelectionObserver(
        private val viewModel: InvoiceViewModel,
        private val activity: InvoiceManagerActivity
    ) : Observer<HashSet<CharSequence>?> {
        override fun onChanged(selectedIds: HashSet<CharSequence>?) {
            // A null set is ignored, so no relate request is sent. Otherwise every change to
            // relateCardIds sends one relateCards call.
            if (selectedIds != null) {
                val toRelate = viewModel.relateCardIds.value
                // The count is read from the LiveData's current value, so a set of three ids gives
                // "关联3张".
                viewModel.invoiceCountText.set("关联${toRelate?.size}张")

                // The id set is flattened into one string that is sent to RelateCardsJob as
                // cardIds.
                val cardIds = with(TextJoiner) { selectedIds.joinToString() }

                val activityViewModel = activity.viewModel
                // The header id comes from the view model's queriedTitleId, not from the observed set.
                val titleId = activityViewModel.queriedTitleId
                // The job runs on the view model's IO dispatcher, and its outcome comes back
                // through uiState, for example CARDS_RELATE_SUCCESS.
                activityViewModel.viewModelScope.launch(activityViewModel.dispatchers.io) {
                    RelateCardsJob(activityViewModel, titleId, cardIds).run()
                }
            }
        }
    }

    class InvoiceListEventObserver(private val viewModel: InvoiceViewModel, val activity: InvoiceManagerActivity) :
        Observer<UiState> {
        override fun onChanged(uiState: UiState) {
            // contentVisibility is GONE while loading and VISIBLE once loading ends.
            if (uiState.loading) {
               activity.showProgress()
                viewModel.contentVisibility.set(View.GONE)
            } else {
                activity.hideProgress()
                viewModel.contentVisibility.set(View.VISIBLE)
            }
            when (uiState.action) {
                "UPDATE_INVOICE_LIST" -> {
                    // Any exception thrown while handling the list is only logged, and the list
                    // and the counter stay unchanged.
                    try {
                        val invoiceList = uiState.data as List<InvoiceListBean>
                        // Both branches give the same text: an empty list shows "0 个发票抬头", and
                        // five items show "5 个发票抬头".
                        if (invoiceList.isEmpty()) {
                            activity.findViewById<TextView>(R.id.tv_total_invoice).text = "0 个发票抬头"
                        } else {
                            val count = invoiceList.size.toString() + " 个发票抬头"
                            activity.findViewById<TextView>(R.id.tv_total_invoice).text = count
                        }
                        // This appends and never clears, so a reload must go through
                        // resetInvoiceList, which empties the list first, or entries would be
                        // duplicated.
                        activity.invoiceList.addAll(invoiceList)
                        activity.invoiceListAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        LogUtil.e(Log.getStackTraceString(e))
                    }
                }
                "ALL_ETC_LIST" -> {
                    // The dialog opens only when the intent that started this activity carries
                    // INVOICE_INFO_BEAN; without it this state does nothing.
                    val invoiceInfoBean =
                        activity.intent.getParcelableExtra<InvoiceListBean>("INVOICE_INFO_BEAN")
                    invoiceInfoBean?.let {
                        val etcList = uiState.data as ArrayList<InvoiceCardListBean>
                        // The selected cards are written to relateCardIds, which fires
                        // RelateSelectionObserver and its relate request.
                        ToastUtil.showRelateEtcDialog(
                            activity,
                            etcList,
                            activity.viewModel.relateCardIds,
                            it.titleId
                        )
                    }
                }
                "CARDS_RELATE_SUCCESS" -> {
                    ToastUtil.showSingleButtonDialog(
                        activity, "关联发票抬头成功", "确定",
                        ManagerRefreshAction(this)
                    )
                }
                "NOT_FOUND_ANY_ETC" -> {
                    ToastUtil.showSingleButtonDialog(
                        activity, "暂无可绑定ETC卡信息", "去绑定卡",
                        OpenEtcInfoFromManagerAction(this)
                    )
                }
                "INVOICE_DELETE_SUCCESS" -> {
                    // The list reset runs right after the dialog appears, not when the user
                    // confirms it.
                    ToastUtil.showSingleButtonDialog(activity, "删除发票抬头成功", "确定",
                        ManagerRefreshAction(this)
                    )
                    activity.resetInvoiceList()
                }
                "ERR_TOKEN_INVALID" -> {
                    // An invalid token ends the session without changing the list.
                    MyApplication.logout()
                }
                "RELATE_ETC_LIST_FOR_MODIFY" -> {
                    val etcList = uiState.data as ArrayList<InvoiceCardListBean>
                    val relateHashset = activity.viewModel.relateCardIds
                    val titleId = activity.viewModel.queriedTitleId
                    // The view is inflated with no parent, so its size comes from the window
                    // attributes set below.
                    val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_etc_relate_list, null)
                    val dialog = AlertDialog.Builder(activity).setView(dialogView).create()
                    dialog.window?.setGravity(Gravity.BOTTOM)
                    // The window is set up after show(): the existing attributes are copied so
                    // that gravity and other settings survive, and only the width and height are
                    // replaced.
                    dialog.show()
                    // 底部弹出、白色背景、宽度铺满
                    val window = dialog.window
                    window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    val layoutParams = WindowManager.LayoutParams()
                    layoutParams.copyFrom(window?.attributes)
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    window?.attributes = layoutParams
                    val rvEtc = dialogView.findViewById<RecyclerView>(R.id.rv_relate_etc_dialog_list)
                    rvEtc.layoutManager = LinearLayoutManager(activity)
                    // The adapter receives the dialog and queriedTitleId along with the card list.
                    val relateEtcAdapter = InvoiceCardAdapter(dialog, etcList, activity, titleId)
                    rvEtc.adapter = relateEtcAdapter
                    rvEtc.addItemDecoration(SpacingItemDecoration(12, activity))
                    dialogView.findViewById<TextView>(R.id.icon_confirm_select)
                        .setOnClickListener(PostValueInvokeDismissClick(relateHashset, relateEtcAdapter, {}, dialog))
                    dialogView.findViewById<RecyclerView>(R.id.rv_relate_etc_dialog_list)
                        .setOnClickListener(DismissDialogClick(dialog))
                    dialogView.findViewById<LinearLayout>(R.id.ll_close_dialog)
                        .setOnClickListener(DismissDialogClick(dialog))
                }
            }
        }

    }

    /**
     * The steps run in this order: empty the list and redraw it, reset the counter to zero, then
     * reload. The reload's UPDATE_INVOICE_LIST state fills the list again.
     */
    fun resetInvoiceList() {
        invoiceList.clear()
        invoiceListAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.tv_total_invoice).text = "0 个发票抬头"
        viewModel.loadInvoices()
    }

    /**
     * This runs when the user returns from another activity, such as InvoiceAddActivity, so
     * headers added there appear in the list.
     */
    override fun onRestart() {
        super.onRestart()
        resetInvoiceList()
    }

    fun toInvoiceAddTap(view: View) {
        // No extras are passed, so InvoiceAddActivity starts with a null relate set and a count of
        // 0.
        startActivity(Intent(this, InvoiceAddActivity::class.java))
    }

    override fun layoutId(): Int {
        return R.layout.activity_invoice_manager
    }

}
