/*
 * Lists the user's ETC cards, lets the user select cards and hands the selected card IDs to the
 * relate screen. Cards come from the "INVOICE_ETC_LIST" extra when it is present. Otherwise a
 * background refresh is started, and new lists arrive as an "UPDATE_INVOICE_ETC_LIST" event on the
 * view model's uiState. The cards list is shared by reference with the adapter, so each change to
 * it is followed by notifyDataSetChanged. The adapter's selectedIds is what the selection label,
 * the select-all toggle and the relate button read. reloadCards empties both the cards and the
 * selection, and it runs on every onRestart, so each return to this screen starts with nothing
 * selected.
 */
package com.privevia.xzappissue.ui.invoice.myetc

import common.util.android.ext.functions.getViewModel
import app.invoice.list2.refreshTicket
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import ui.binding.ActivityInvoiceEtcListBinding
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.ui.invoice.InvoiceAddEtcInfoActivity
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity
import app.core.ViewIds
import app.base.BaseVmActivity
import app.invoice.list2.EtcInvoiceAdapter
import app.invoice.list2.InvoiceCardViewModel
import app.invoice.cardlist.SpacingItemDecoration
import kotlinx.coroutines.launch

class InvoiceMyEtcActivity :
    BaseVmActivity<InvoiceCardViewModel>() {

    /**
     * Count of cards whose titleName is null or blank, recomputed on each list update; for
     * example, three cards with one untitled give 1.
     */
    var untitledCount: Int = 0
    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned, or
     * the RecyclerView would stop seeing updates.
     */
    private val cards = arrayListOf<InvoiceCardListBean>()
    val cardAdapter = EtcInvoiceAdapter(cards,this)

    override fun loadData() {
        // A passed list is shown without any fetch. Only a missing extra (null) falls through to
        // reloadCards; an empty list takes this branch and shows zero cards.
        intent.getParcelableArrayListExtra<InvoiceCardListBean>("INVOICE_ETC_LIST")?.let {
            cards.clear()
            cards.addAll(it)
            cardAdapter.notifyDataSetChanged()
            viewModel.contentVisibility.set(View.VISIBLE)
            viewModel.loadingVisibility.set(View.GONE)
            findViewById<TextView>(ViewIds.tv_total_etc).text = "共 ${cards.size} 张ETC卡"
            findViewById<TextView>(ViewIds.tv_select_amount).text =
                "ETC卡 ${cardAdapter.selectedIds.size} 张"
        } ?: run {
            reloadCards()
        }
    }

    override fun createViewModel(): InvoiceCardViewModel {
        return getViewModel(this, InvoiceCardViewModel::class, null, null)
    }

    override fun initView() {
        (binding as ActivityInvoiceEtcListBinding).viewModel = viewModel
        findViewById<TextView>(ViewIds.titleText).text = "卡片管理"
        findViewById<RecyclerView>(ViewIds.rv_etc_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rv_etc_list).adapter = cardAdapter
        findViewById<RecyclerView>(ViewIds.rv_etc_list).addItemDecoration(
            SpacingItemDecoration(12, this)
        )
    }

    override fun observeViewModel() {
        viewModel.uiState.observe(this, Observer { state ->
            if (state.isLoading) {
                showProgress()
            } else {
                hideProgress()
            }

            // Events are matched as plain strings, and any event not listed here is ignored.
            state.event?.let {
                when (it) {
                    "UNBIND_CARD_SUCCESS" -> reloadCards()
                    "UPDATE_INVOICE_ETC_LIST" -> try {
                        // The list is cleared before the cast, so if data is not a List the catch
                        // below logs the error and the screen is left showing no cards.
                        cards.clear()
                        @Suppress("UNCHECKED_CAST")
                        cards.addAll(state.data as List<InvoiceCardListBean>)
                        cardAdapter.notifyDataSetChanged()
                        // 用getTitleName判断空串
                        var count = 0
                        cards.forEach { card ->
                            if (card.titleName.isNullOrBlank()) {
                                count += 1
                            }
                        }
                        untitledCount = count

                        findViewById<TextView>(ViewIds.tv_total_etc).text = "共 ${cards.size} 张ETC卡"
                    } catch (e: Exception) {
                        LogUtil.e(Log.getStackTraceString(e))
                    }

                }
            }
        })
    }

    /**
     * Resets the cards, the selection and both labels to zero first, then starts refreshTicket on
     * the view model's IO dispatcher without waiting for it to finish.
     */
    fun reloadCards() {
        cards.clear()
        cardAdapter.selectedIds.clear()
        cardAdapter.notifyDataSetChanged()
        findViewById<TextView>(ViewIds.tv_total_etc).text = "共 ${cards.size} 张ETC卡"
        findViewById<TextView>(ViewIds.tv_select_amount).text =
            "ETC卡 ${cardAdapter.selectedIds.size} 张"
        vm.viewModelScope.launch(vm.dispatchers.io) { vm.refreshTicket() }
    }

    override fun onRestart() {
        super.onRestart()
        reloadCards()
    }

    override fun getLayoutId(): Int = R.layout.activity_invoice_etc_list

    /**
     * Which of the two box icons is visible is the toggle's only state: a GONE iv_select_all_box
     * means select-all is currently off. Turning it on selects only cards whose titleName is null
     * or blank, so with 4 cards of which 2 are untitled, the label reports the 2 added IDs plus
     * any already in selectedIds. Turning it off clears every card's flag and the whole set.
     */
    fun selectAllClick(view: View) {
        // 当前状态是未选，点一下变成全选
        if (findViewById<ImageView>(ViewIds.iv_select_all_box).visibility == View.GONE) {
            findViewById<ImageView>(ViewIds.iv_select_all_box).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.iv_cancel_select_all_box).visibility = View.GONE
            // map is used only for its side effects; titled cards are skipped and keep their
            // current flag.
            cards.map { if (it.titleName.isNullOrBlank()) {it.isSelected = true; cardAdapter.selectedIds.add(it.cardId)} }
            cardAdapter.notifyDataSetChanged()
            findViewById<TextView>(ViewIds.tv_select_amount).text =
                "ETC卡 ${cardAdapter.selectedIds.size} 张"
        }
        // 当前状态是全选，点一下变成未选
        else {
            findViewById<ImageView>(ViewIds.iv_select_all_box).visibility = View.GONE
            findViewById<ImageView>(ViewIds.iv_cancel_select_all_box).visibility = View.VISIBLE
            cards.map { it.isSelected = false}
            cardAdapter.selectedIds.clear()
            cardAdapter.notifyDataSetChanged()
            findViewById<TextView>(ViewIds.tv_select_amount).text =
                "ETC卡 ${cardAdapter.selectedIds.size} 张"
        }
    }

    fun toInvoiceAddEtcTap(view: View) {
        startActivity(Intent(this, InvoiceAddEtcInfoActivity::class.java))
    }

    fun toInvoiceRelateTap(view: View) {
        // With nothing selected the tap does nothing.
        if (cardAdapter.selectedIds.size < 1) {
            return
        } else {
            val intent = Intent(this, InvoiceRelateActivity::class.java)
            // 卡ID HashSet
            intent.putExtra("TO_RELATE_ETC_HASHSET", cardAdapter.selectedIds)
            viewModel.selectedCardIds.postValue(cardAdapter.selectedIds)

            startActivity(intent)
        }
    }
}
