/*
 * Runs the page for adding an invoice header: it binds InvoiceViewModel to the form, fills the
 * invoice-type spinner and reacts to the view model's uiState actions with list refreshes and
 * dialogs. The relate flow starts in showRelateListDialogTap. That method opens a dialog over
 * relateEtcList and then loads the unrelated ETC cards on the IO dispatcher. The result comes back
 * as a NOT_RELATE_ETC_LIST state, which refills that same list in place. Selected card ids live in
 * viewModel.relateCardIds, and RelateCountObserver mirrors their count into invoiceCountText.
 */
package com.privevia.xzappissue.ui.invoice.mananger

import common.util.android.ext.functions.getViewModel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.invoice.cardlist.InvoiceCardAdapter
import app.base.BaseVmActivity
import app.invoice.list.InvoiceSpinnerAdapter
import app.invoice.list.InvoiceViewModel
import app.invoice.list.LoadNotRelateListJob
import app.invoice.list.OpenEtcInfoAction
import app.invoice.list.OpenManagerAction
import com.privevia.xzappissue.R
import ui.binding.ActivityInvoiceAddBinding
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import mvvm.base.BaseViewModel.UiState
import kotlinx.coroutines.launch

class InvoiceAddActivity : BaseVmActivity<InvoiceViewModel>() {

    /** The page as seen by the dialog actions of its state observer. */
    class ActivityActionHandler(val activity: InvoiceAddActivity)

    /**
     * The same list instance is handed to showRelateEtcDialog, so refilling it in place lets the
     * open dialog's adapter show new data without being rebuilt.
     */
    private val relateEtcList = ArrayList<InvoiceCardListBean>()

    /**
     * This is assigned only when the user taps to open the relate dialog, and uiState can arrive
     * before that, so every use below checks isInitialized first.
     */
    private lateinit var relateEtcListAdapter: InvoiceCardAdapter

    override fun initData() {
        // If the extra is absent this yields null, and RelateCountObserver then shows a count of
        // 0; postValue delivers the value to observers later on the main thread.
        val toRelate = intent.getSerializableExtra("TO_RELATE_ETC_HASHSET") as HashSet<CharSequence>?
        viewModel.relateCardIds.postValue(toRelate)
    }

    override fun createViewModel(): BaseViewModel =
        getViewModel(this, InvoiceViewModel::class, null, null)

    override fun bindView() {
        (binding as ActivityInvoiceAddBinding).setForm(viewModel)
        findViewById<TextView>(R.id.titleText).text = "添加抬头"
        val options = resources.getStringArray(R.array.title_invoice_type)
        val invoiceTypeAdapter =
            InvoiceSpinnerAdapter(this, options, this, R.layout.spinner_base_layout, options)
        invoiceTypeAdapter.setDropDownViewResource(R.layout.spinner_base_item)
        findViewById<AppCompatSpinner>(R.id.sp_invoice_type).adapter = invoiceTypeAdapter
    }

    override fun observeData() {
        viewModel.apply {
            relateCardIds.observe(this@InvoiceAddActivity, RelateCountObserver(this))
            uiState.observe(this@InvoiceAddActivity, object : Observer<UiState> {
                override fun onChanged(state: UiState) {
                    // Progress follows the loading flag on every state, whatever its action.
                    if (state.loading) showProgress() else hideProgress()
                    when (state.action) {
                        "NOT_RELATE_ETC_LIST" -> {
                            val etcList = state.data as ArrayList<InvoiceCardListBean>
                            // Clearing before addAll makes the list match the latest result
                            // instead of piling up entries from earlier queries.
                            relateEtcList.clear()
                            relateEtcList.addAll(etcList)
                            if (::relateEtcListAdapter.isInitialized) relateEtcListAdapter.notifyDataSetChanged()
                        }
                        "NOT_FOUND_NEED_RELATE_ETC" -> {
                            // The relate dialog is closed before the message dialog is shown, so
                            // two dialogs are never stacked; alertDialog may be null.
                            if (::relateEtcListAdapter.isInitialized) relateEtcListAdapter.alertDialog?.dismiss()
                            ToastUtil.showMessageDialog(
                                this@InvoiceAddActivity, "不存在未关联抬头的ETC卡信息", "去添加ETC卡",
                                OpenEtcInfoAction(ActivityActionHandler(this@InvoiceAddActivity), state), "关闭"
                            )
                        }
                        "ADD_INVOICE_SUCCESS" -> {
                            ToastUtil.showSingleButtonDialog(
                                this@InvoiceAddActivity,
                                "添加发票抬头成功",
                                "确定",
                                OpenManagerAction(ActivityActionHandler(this@InvoiceAddActivity), state)
                            )
                        }
                    }
                }
            })
        }
    }

    fun showRelateListDialogTap(view: View) {
        // 查询未与发票抬头关联ETC卡列表
        relateEtcListAdapter = ToastUtil.showRelateEtcDialog(
            this@InvoiceAddActivity,
            relateEtcList,
            viewModel.relateCardIds,
            ""
        )
        // viewModelScope ties the load to the view model's lifetime, so it is cancelled when the
        // view model is cleared.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            LoadNotRelateListJob(viewModel).run()
        }
        ToastUtil.showToast(this, "正在查询..")
    }

    class RelateCountObserver(private val viewModel: InvoiceViewModel) : Observer<HashSet<CharSequence>?> {
        override fun onChanged(selectedIds: HashSet<CharSequence>?) {
            // This reads the LiveData's current value instead of the parameter; a set of 3 ids
            // gives "关联3张", and null gives "关联0张".
            val toRelate = viewModel.relateCardIds.value
            viewModel.invoiceCountText.set("关联${toRelate?.size ?: 0}张")
        }
    }

    /**
     * index is the spinner position of the chosen invoice type.
     */
    fun updateNameLabel(index: Int) {
        // Spinner position 2 switches the label and hint to 单位名称 and shows the companyInfoVisibility
        // block. Every other position uses 姓名 and hides it.
        if (index == 2) {
            viewModel.companyInfoVisibility.set(View.VISIBLE)
            findViewById<TextView>(R.id.tvLabelName).text = "单位名称:"
            findViewById<EditText>(R.id.et_unit_name).hint = "请输入单位名称"
        } else {
            viewModel.companyInfoVisibility.set(View.GONE)
            findViewById<TextView>(R.id.tvLabelName).text = "姓名:"
            findViewById<EditText>(R.id.et_unit_name).hint = "请输入姓名"
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_invoice_add
    }

}
