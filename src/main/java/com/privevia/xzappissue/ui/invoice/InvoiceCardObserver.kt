/*
 * Shows the first card of a loaded invoice card list on the InvoiceIndexActivity screen each time
 * the view model's UI state changes. The loading flag controls the progress indicator, the empty
 * view and the show-all link. A non-null item list replaces the activity's shared invoiceCards
 * list, which the activity's taps read later. Number codes on the first card for plate colour,
 * card status, card type and user type become display labels.
 */
package com.privevia.xzappissue.ui.invoice

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import app.invoice.ticket.InvoiceViewModel
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import mvvm.base.BaseViewModel

class InvoiceCardObserver(
    private val viewModel: InvoiceViewModel,
    private val activity: InvoiceIndexActivity
) : Observer<Any?> {
    /**
     * The state is cast to BaseViewModel.UiState. The loading branch and the items branch are
     * independent, so a state that carries items still runs the loading branch first.
     */
    override fun onChanged(state: Any?) {
        val uiState = state as BaseViewModel.UiState

        if (uiState.loading) {
            activity.findViewById<TextView>(ViewIds.tv_show_all_etc).visibility =
                View.GONE
            activity.showProgress()
            viewModel.emptyVisibility.set(View.GONE)
        } else {
            InvoiceIndexActivity.hideLoading(activity)
            viewModel.emptyVisibility.set(View.VISIBLE)
        }

        // Runs only when items are present. It shows the show-all link again after the loading
        // branch hid it, and it clears the shared list before adding so that repeated emissions do
        // not duplicate cards.
        uiState.items?.let {
            activity.findViewById<TextView>(ViewIds.tv_show_all_etc).visibility =
                View.VISIBLE
            it as ArrayList<InvoiceCardListBean>
            activity.invoiceCards.clear()
            activity.invoiceCards.addAll(it)
            val card = it[0]
            // A code not listed here, such as 7 to 10, gives an empty label, so the text is just
            // the plate number followed by two spaces.
            val plate = card.plateNum + "  " + when (card.plateColor) {
                0 -> "蓝色"
                1 -> "黄色"
                2 -> "黑色"
                3 -> "白色"
                4 -> "渐变绿色"
                5 -> "黄绿双拼色"
                6 -> "蓝白渐变色"
                11 -> "绿色"
                12 -> "红色"
                else -> ""
            }
            activity.findViewById<TextView>(ViewIds.tv_vehicle_plate).text = plate
            activity.findViewById<TextView>(ViewIds.tv_cardId).text = card.cardId
            val cardStatusStr = when (card.status) {
                1 -> "正常"
                2 -> "有卡挂起"
                3 -> "无卡挂起"
                4 -> "有卡注销"
                5 -> "无卡注销"
                6 -> "卡挂失"
                else -> ""
            }
            activity.findViewById<TextView>(ViewIds.tv_card_status).text = cardStatusStr
            activity.findViewById<TextView>(ViewIds.tv_cardType).text = when (card.cardType) {
                1 -> "记账卡"
                2 -> "储值卡"
                else -> ""
            }

            activity.findViewById<TextView>(ViewIds.tv_userType).text = when (card.userType) {
                1 -> "个人用户"
                2 -> "单位用户"
                else -> ""
            }

            // A null or blank title shows a prompt label in place of the title.
            if (card.titleName.isNullOrBlank()) {
                activity.findViewById<TextView>(ViewIds.tv_titleName).text =
                    "未关联发票抬头 >"
            } else {
                activity.findViewById<TextView>(ViewIds.tv_titleName).text = card.titleName
            }
        }
    }
}
