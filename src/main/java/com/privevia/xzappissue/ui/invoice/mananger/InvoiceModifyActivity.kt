/*
 * Edits an existing invoice title passed in through the intent, and lets the user delete it or see
 * the ETC cards linked to it. initData copies the parcelled InvoiceListBean into vm's observable
 * fields, which the bound layout shows. initView fills the type spinner but disables it. The tap
 * handlers start the modify, delete and card-query work, and observeViewModel reacts to each
 * uiState by its whoUseIt tag, either with dialogs or by refilling the shared relateEtcList that
 * the relate dialog displays. A missing "TITLE_ID_MODIFY" extra is sent as "".
 */
package com.privevia.xzappissue.ui.invoice.mananger

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.BaseVmActivity
import app.invoice.cardlist.InvoiceCardAdapter
import app.invoice.list.HintSpinnerAdapter
import app.invoice.list.InvoiceViewModel
import app.invoice.list.ModifyInvoiceCoroutine
import app.invoice.list.OpenAddEtcInfoLambda
import app.invoice.list.OpenInvoiceManagerLambda
import ui.binding.ActivityInvoiceModifyBinding
import common.util.ToastUtil
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.model.bean.invoice.InvoiceListBean
import kotlinx.android.synthetic.main.activity_invoice_modify.*
import kotlinx.coroutines.launch
import mvvm.base.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.ArrayList

class InvoiceModifyActivity : BaseVmActivity<InvoiceViewModel>() {

    /** The page as seen by the dialog actions of its state observer. */
    class UiModelObserver(val activity: InvoiceModifyActivity)


    /**
     * This one list instance is handed to showRelateEtcListDialog. The observer clears and refills
     * it in place, so the dialog shows new results without getting a new list.
     */
    val relateEtcList = arrayListOf<InvoiceCardListBean>()
    /**
     * Stays unset until the first relate-list tap, so every observer branch that uses it checks
     * isInitialized first.
     */
    lateinit var relateEtcListAdapter: InvoiceCardAdapter


    override fun getLayoutId(): Int = R.layout.activity_invoice_modify

    override fun createViewModel(): BaseViewModel {
        return getViewModel<InvoiceViewModel>()
    }

    override fun initData() {
        // Without this extra nothing is filled in, and the delete button keeps the visibility set
        // in the layout.
        intent.getParcelableExtra<InvoiceListBean>("INVOICE_INFO_BEAN")?.let {
            LogUtil.d("dev", it.toString())
            vm.invoiceTypePosition.set(it.titleType)
            vm.buyerName.set(it.name)
            vm.taxpayerId.set(it.taxNum)
            vm.buyerAddress.set(it.address)
            vm.buyerPhone.set(it.tel)
            vm.bankName.set(it.bank)
            vm.bankAccount.set(it.bankAccount)
            // Only titleType 1 hides the company fields. Any other value, including 2, shows them.
            if (it.titleType == 1) {
                vm.companyInfoVisibility.set(View.GONE)
                tvLabelName.text = "姓名"
            } else {
                vm.companyInfoVisibility.set(View.VISIBLE)
                tvLabelName.text = "单位名称"
            }
            vm.invoiceCountText.set("关联${it.bindCardNum}张")
            // Delete is offered only while no cards are bound. For example, bindCardNum 0 shows
            // the button and 3 hides it.
            if (it.bindCardNum < 1) {
                btn_delete_invoice.visibility = View.VISIBLE
            } else {
                btn_delete_invoice.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        (binding as ActivityInvoiceModifyBinding).vm = vm
        titleText.text = "修改抬头"

        //设置spinner
        val invoiceTypes: Array<out String> =
            resources.getStringArray(R.array.title_invoice_type)
        val invoiceTypeAdapter =
            HintSpinnerAdapter(
                this,
                invoiceTypes,
                this,
                R.layout.spinner_base_layout_wihtout_icon,
                invoiceTypes
            )
        invoiceTypeAdapter.setDropDownViewResource(R.layout.spinner_base_item)
        sp_invoice_type.adapter = invoiceTypeAdapter
        // Disabled so the type set from the bean in initData can't be changed on this page.
        sp_invoice_type.isEnabled = false

    }

    override fun observeViewModel() {
        viewModel.relateCardIds.observe(this, Observer {
            // Rebuilds the count from the current relateCardIds list. A null value renders the text
            // "null".
            viewModel.invoiceCountText.set("关联${viewModel.relateCardIds.value?.size}张")
        })
        // Every state toggles the progress first, and then the whoUseIt tag picks at most one of
        // the branches below.
        viewModel.uiState.observe(this) { state ->
            if (state.showLoading) {
                showProgress()
            } else {
                hideProgress()
            }
            when (state.whoUseIt) {
                "MODIFY_INVOICE_SUCCESS" -> {
                    ToastUtil.showTipDialog(
                        this,
                        "修改发票抬头成功",
                        "确定",
                        OpenInvoiceManagerLambda(UiModelObserver(this), state)
                    )
                }

                "INVOICE_DELETE_SUCCESS" -> {
                    ToastUtil.showTipDialog(
                        this,
                        "删除发票抬头成功",
                        "确定",
                        OpenInvoiceManagerLambda(UiModelObserver(this), state)
                    )
                }

                "NOT_FOUND_ANY_ETC" -> {

                    // Closes the relate-list dialog, if one was opened, before offering to add a
                    // card.
                    if (::relateEtcListAdapter.isInitialized) relateEtcListAdapter.dialog?.dismiss()

                    ToastUtil.showConfirmDialog(
                        this, "暂无ETC卡信息", "去添加ETC卡", OpenAddEtcInfoLambda(UiModelObserver(this), state), "关闭"
                    )
                }

                "RELATE_ETC_LIST_FOR_MODIFY" -> {
                    val etcList = state.data as ArrayList<InvoiceCardListBean>
                    // Clearing and refilling in place keeps the reference the dialog adapter
                    // holds.
                    relateEtcList.clear()
                    relateEtcList.addAll(etcList)
                    if (::relateEtcListAdapter.isInitialized) relateEtcListAdapter.notifyDataSetChanged()
                }

                "INVOICE_DELETE_F" -> {

                }
            }
        }
    }


    fun deleteInvoiceTap(view: View) {
        ToastUtil.showConfirmDialog(this,
            "是否删除此发票抬头",
            "确定",
            {
                // The delete request goes out only after the user confirms in the dialog.
                vm.deleteInvoice(
                    intent.getStringExtra("TITLE_ID_MODIFY") ?: ""
                )
            }, "取消"
        )
    }

    fun modifyInvoiceTap(view: View) {
        val titleId = intent.getStringExtra("TITLE_ID_MODIFY") ?: ""
        // If checkInputs fails, nothing is sent. Otherwise the work runs in viewModelScope on the
        // computation dispatcher, so it is tied to the ViewModel's life rather than to this page.
        if (viewModel.checkInputs()) {
            viewModel.viewModelScope.launch(viewModel.dispatchers.computation) {
                ModifyInvoiceCoroutine(viewModel, titleId).run()
            }
        }
    }

    fun showRelateListDialogForModifyTap(view: View) {
        intent.getParcelableExtra<InvoiceListBean>("INVOICE_INFO_BEAN")?.let {
            // Each tap builds a new dialog and adapter and replaces the field. The adapter exists
            // before the query starts, so the later result reaches it through
            // notifyDataSetChanged.
            relateEtcListAdapter = ToastUtil.showRelateEtcListDialog(
                this, relateEtcList, vm.relateCardIds, it.titleId
            )
            vm.queryTitleCards(intent.getStringExtra("TITLE_ID_MODIFY") ?: "")
            ToastUtil.showToast(this, "正在查询..")

        }
    }
}
