/*
 * Shows the user's ETC cards in a RecyclerView whose adapter shares one mutable list with the
 * activity, and reacts to the view model's uiState. Each state toggles the loading indicator. The
 * "UNBIND_CARD_SUCCESS" action clears and reloads the list, "cardDetailBean" opens the detail
 * screen with the bean's fields as extras, and "upDateData" appends the loaded cards. Because
 * loaded cards are appended rather than replacing the list, every reload path (after unbinding and
 * in onRestart) clears the list first so cards are not duplicated.
 */
package com.privevia.xzappissue.ui.myetc

import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseVmActivity
import app.bindcard.CardListAdapter
import app.bindcard.EtcListViewModel
import app.invoice.cardlist.SpacingItemDecoration
import common.util.ToastUtil
import mvvm.base.BaseViewModel
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import ui.binding.ActivityEtcListBinding
import com.privevia.xzappissue.model.bean.CardDetailBean
import com.privevia.xzappissue.model.bean.CardListBean

class EtcListActivity : BaseVmActivity<EtcListViewModel>() {
    /**
     * The adapter holds this same list instance, so the list is changed in place and then
     * notified; assigning a new list here would leave the adapter showing the old one.
     */
    private var cardList = arrayListOf<CardListBean>()
    private val adapter = CardListAdapter(cardList, this)

    override fun getLayoutId() = R.layout.activity_etc_list

    override fun afterInit() {}

    override fun createViewModel(): BaseViewModel =
        getViewModel(this, EtcListViewModel::class, null, null)

    override fun initViews() {
        (dataBinding() as ActivityEtcListBinding).viewModel = viewModel() as EtcListViewModel
        findViewById<TextView>(R.id.titleText).text = "我的ETC"
        findViewById<RecyclerView>(R.id.rv_etc_list).layoutManager = LinearLayoutManager(this)
        (viewModel() as EtcListViewModel).refresh()
        // The adapter is attached after refresh() is requested; loaded cards still reach it,
        // because they arrive later through uiState and are added to the shared list.
        findViewById<RecyclerView>(R.id.rv_etc_list).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_etc_list).addItemDecoration(
            SpacingItemDecoration(
                12,
                this
            )
        )

        findViewById<LinearLayout>(R.id.btn_add_etc_info).setOnClickListener {
            startActivity(Intent(this, AddEtcInfoActivity::class.java))
        }
    }

    override fun observeViewModel() {
        (viewModel() as EtcListViewModel).uiState.observe(this) {
            if (it.isLoading) showLoading() else hideLoading()
            // Actions are matched as exact strings; any other action only updates the loading
            // indicator.
            if (it.action == "UNBIND_CARD_SUCCESS") {
                // Clearing before refresh() keeps the reloaded cards from being appended after the
                // stale ones.
                cardList.clear()
                adapter.notifyDataSetChanged()
                (viewModel() as EtcListViewModel).refresh()
            } else if (it.action == "cardDetailBean") {
                openEtcDetail(it.data as CardDetailBean)
            } else if (it.action == "upDateData") {
                try {
                    // If data is null or not a List, the cast throws before addAll runs, so the
                    // exception is only logged and the list and adapter stay as they were.
                    cardList.addAll(it.data as List<CardListBean>)
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    LogUtil.e(Log.getStackTraceString(e))
                }
            }
        }
    }

    private fun openEtcDetail(bean: CardDetailBean) {
        val intent = Intent(this, EtcDetailActivity::class.java)
        // Null fields become fixed defaults ("" for text, -1 for vehiclePlateColor, cardStatus,
        // ownerType and accountType, 0 for the other numbers), so every extra is always present for the detail
        // screen.
        intent.putExtra("cardNo", bean.cardNo ?: "")
        intent.putExtra("vehiclePlateNo", bean.vehiclePlateNo ?: "")
        intent.putExtra("vehiclePlateColor", bean.vehiclePlateColor ?: -1)
        LogUtil.d("lmq color", bean.vehiclePlateColor.toString())
        intent.putExtra("obuId", bean.obuId ?: "")
        intent.putExtra("cardStatus", bean.cardStatus ?: -1)
        intent.putExtra("ownerType", bean.ownerType ?: -1)
        intent.putExtra("accountType", bean.accountType ?: -1)
        intent.putExtra("channelName", bean.channelName ?: "")
        intent.putExtra("channelType", bean.channelType ?: 0)
        intent.putExtra("accountName", bean.accountName ?: "")
        intent.putExtra("certifiType", bean.certifiType ?: 0)
        intent.putExtra("certifiNo", bean.certifiNo ?: "")
        intent.putExtra("certifiTypeName", bean.certifiTypeName ?: "")
        intent.putExtra("mobile", bean.mobile ?: "")
        intent.putExtra("createTime", bean.createTime ?: "")
        // certifiNoDetail carries the same certifiNo value under a second key.
        intent.putExtra("certifiNoDetail", bean.certifiNo ?: "")
        intent.putExtra("bindStatus", bean.bindStatus ?: 0)
        intent.putExtra("obuState", bean.obuState ?: 0)
        startActivity(intent)
    }

    /**
     * Runs when the stopped activity comes back to the front, for example after leaving the add or
     * detail screens, so changes made there show up; the list is cleared first because results are
     * appended.
     */
    override fun onRestart() {
        super.onRestart()
        cardList.clear()
        adapter.notifyDataSetChanged()
        (viewModel() as EtcListViewModel).refresh()
    }
}
