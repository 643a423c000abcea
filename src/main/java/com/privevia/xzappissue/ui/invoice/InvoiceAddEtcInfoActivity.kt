/*
 * Lets the user add an ETC card. EtcInfoViewModel, bound to the layout in initViews, reports
 * progress as named actions on uiState, and observeViewModel turns those actions into UI changes.
 * A successful card check locks the card-number field; while verifyCodeReady is false,
 * onBackPressed unlocks it by resetting the view model. showExistCard opens a bottom dialog that
 * lists cardList, creates the adapter and starts BindCardListLoader on the view model's io
 * dispatcher, and cardList is refilled when NOT_INVOICE_ETC_LIST_T arrives. After
 * BIND_CARD_SUCCESS, a confirm dialog either relates the card to an invoice title or closes the
 * page.
 */
package com.privevia.xzappissue.ui.invoice

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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

import com.privevia.xzappissue.R
import ui.binding.ActivityInvoiceAddEtcInfoBinding
import com.privevia.xzappissue.model.bean.CardListBean
import com.privevia.xzappissue.ui.myetc.AddEtcInfoActivity

import common.util.ToastUtil

import app.base.BaseVmActivity
import app.invoice.cardlist.SpacingItemDecoration
import app.ui.dialog.CardListAdapter
import app.ui.dialog.DismissDialogClick
import app.bindcard.BindCardListLoader
import app.bindcard.EtcInfoViewModel
import kotlinx.coroutines.launch

import kotlinx.android.synthetic.main.activity_invoice_add_etc_info.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 添加卡签信息页面
 */
class InvoiceAddEtcInfoActivity : BaseVmActivity<EtcInfoViewModel>() {

    /** The page as seen by the dialog actions EtcRelateLambda and FinishLambda. */
    class Callbacks(val activity: InvoiceAddEtcInfoActivity)

    /**
     * Lives for the whole page and is refilled in place, so the same list instance handed to
     * CardListAdapter in showExistCard stays the one being updated.
     */
    private val cardList = arrayListOf<CardListBean>()
    /**
     * Assigned only in showExistCard. Until then (for example a recreated page receiving the last
     * list again) "NOT_INVOICE_ETC_LIST_T" only refills the list.
     */
    private lateinit var etcBottomAddAdapter: CardListAdapter

    override fun createViewModel(): EtcInfoViewModel = getViewModel<EtcInfoViewModel>()
    override fun getLayoutId(): Int = R.layout.activity_invoice_add_etc_info
    override fun initViews() {
        (binding as ActivityInvoiceAddEtcInfoBinding).setModel(viewModel)
        titleText.text = "添加卡签信息"


    }

    override fun afterInit() {

    }

    /**
     * 获取更多绑卡的数据监听处理
     */
    override fun observeViewModel() {

        viewModel.uiState.observe(this, Observer {
            // Every state, whatever its action, first drives the progress indicator from
            // isLoading.
            if (it.isLoading) showProgress() else hideProgress()

            when (it.action) {
                //校验成功，禁止再修改卡号
                "CAR_CHECK_SUCCESS" -> {
                    // The field stays disabled until onBackPressed re-enables it.
                    etEtcCardNum.setEnabled(false)
                }
                //已绑卡列表加载成功
                "INVOICE_ETC_LIST_SUCCESS" -> {

                }
                //非发票绑卡列表加载成功，刷新界面
                "NOT_INVOICE_ETC_LIST_T" -> {
                    cardList.clear()
                    // The data for this action is cast to a list of CardListBean; clearing first
                    // means a repeated result replaces the list instead of appending to it.
                    cardList.addAll(it.data as List<CardListBean>)

                    if (::etcBottomAddAdapter.isInitialized) etcBottomAddAdapter.notifyDataSetChanged()
                }
                //绑卡成功，返回或进入发票关联进度
                "BIND_CARD_SUCCESS" -> {
                    // The first button runs relateEtcAction and the second runs finishAction.
                    ToastUtil.showConfirmDialog(this@InvoiceAddEtcInfoActivity, "ETC卡添加成功", "去关联发票抬头",relateEtcAction(),"确认",finishAction())
                }
                //查询绑卡列表失败，进入添加ETC信息页面
                "QUERY_BIND_CARD_LIST_F" -> {
                    // Opens the add-ETC-info page after a failed list query; this page is not
                    // finished, so it stays on the back stack.
                    startActivity(Intent(this@InvoiceAddEtcInfoActivity, AddEtcInfoActivity::class.java))
                }
                else->{

                }
            }
        })
    }

    /**
     * 绑卡成功，进入发票关联页
     */
    private fun relateEtcAction() = {
        app.invoice.ticket.EtcRelateLambda(Callbacks(this)).invoke()
    }


    /**
     * 关闭当前页面
     */
    private fun finishAction() = {
        finish()
    }

    override fun onBackPressed() {
        // While verifyCodeReady is false, back undoes the card check instead of leaving: it calls
        // reset on the view model and makes the card field editable again.
        if (viewModel.verifyCodeReady){
            super.onBackPressed()
        }else{
            viewModel.reset()
            etEtcCardNum.setEnabled(true)
        }
    }

    /**
     * 点击获取绑卡列表
     */
    fun showExistCard(view: View) {

        //已有卡号的弹框
        val iconSelect = (viewModel).cardNo

        // Inflated with no parent because the AlertDialog hosts it through setView.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_etc_relate_list, null)
        dialogView.findViewById<TextView>(R.id.icon_confirm_select).visibility = View.INVISIBLE
        dialogView.findViewById<TextView>(R.id.tvTitle).setText("请选择已有卡号")
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // After show, the window attributes are copied first so other settings are kept, then
        // widened to full width with wrapped height; together with the bottom gravity this makes a
        // bottom sheet.
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = params

        // Each call builds a new adapter and replaces the field that the observer refreshes;
        // iconSelect is the view model's current cardNo.
        etcBottomAddAdapter = CardListAdapter(cardList, this, iconSelect, dialog)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.rv_relate_etc_dialog_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = etcBottomAddAdapter
        recyclerView.addItemDecoration(SpacingItemDecoration(12, this))

        // Tapping the list area or the close row dismisses the dialog.
        dialogView.findViewById<RecyclerView>(R.id.rv_relate_etc_dialog_list).setOnClickListener(DismissDialogClick(dialog))
        dialogView.findViewById<LinearLayout>(R.id.ll_close_dialog).setOnClickListener(DismissDialogClick(dialog))

        // Loading starts only after the dialog is shown, so the list can look empty until a
        // NOT_INVOICE_ETC_LIST_T state refills cardList and notifyDataSetChanged runs.
        viewModel.viewModelScope.launch(viewModel.appConfig.io) { BindCardListLoader(viewModel).load() }
    }



}
