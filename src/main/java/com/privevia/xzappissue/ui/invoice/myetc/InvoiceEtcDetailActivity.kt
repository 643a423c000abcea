/*
 * Shows one ETC card taken from the parcelled InvoiceCardListBean extra, turning its numeric codes
 * into display text in vm's fields. It also offers unbinding the card, changing its linked title
 * and reissuing an invoice. The card id kept in vm.cardId is what the unbind and change-title taps
 * send, while the reissue tap reads the same extra again and forwards it. Without the extra, no
 * field is filled and those taps send "". On UNBIND_CARD_SUCCESS the page goes back to
 * InvoiceMyEtcActivity.
 */
package com.privevia.xzappissue.ui.invoice.myetc

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.widget.TextViewCompat
import app.base.BaseVmActivity
import app.invoice.list2.InvoiceCardViewModel
import ui.binding.ActivityInvoiceEtcDetailBinding
import common.util.ToastUtil
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import com.privevia.xzappissue.ui.invoice.relation.InvoiceRelateActivity
import com.privevia.xzappissue.ui.invoice.writereceipt.ResumeInvoiceActivity
import kotlinx.android.synthetic.main.activity_invoice_etc_detail.*
import mvvm.base.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InvoiceEtcDetailActivity : BaseVmActivity<InvoiceCardViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_etc_detail
    }

    override fun createViewModel(): BaseViewModel {
        return getViewModel<InvoiceCardViewModel>()
    }

    override fun initData() {
        intent.getParcelableExtra<InvoiceCardListBean>("INVOICE_ETC_lIST_ITEM_BEAN")?.let {

            vm.cardId.set(it.cardId)

            // Only codes 0–6, 11 and 12 have text. Any other code, such as 8, gives "".
            val plateColor = "" + when (it.plateColor) {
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

            // The plate number and colour are joined by two spaces. With an unknown colour code,
            // the text ends in those two spaces.
            vm.plateAndColor.set("${it.plateNum}  $plateColor")

            // cardType and userType each map only 1 and 2, joined by four spaces. An unknown code
            // leaves its side empty, but the spaces stay.
            vm.cardAndUserType.set(
                "${
                    when (it.cardType) {
                        1 -> "记账卡"
                        2 -> "储值卡"
                        else -> ""
                    }
                }    ${
                    when (it.userType) {
                        1 -> "个人用户"
                        2 -> "单位用户"
                        else -> ""
                    }
                }"
            )


            // Status codes 1–6 each have their own text. Any other code shows an empty status.
            vm.cardStatus.set(
                when (it.status) {
                    1 -> "正常"
                    2 -> "有卡挂起"
                    3 -> "无卡挂起"
                    4 -> "有卡注销"
                    5 -> "无卡注销"
                    6 -> "卡挂失"
                    else -> ""
                }
            )


            // Only titleType 1 and 2 have text. Other values give "".
            vm.titleTypeText.set(
                when (it.titleType) {
                    1 -> "个人用户"
                    2 -> "单位用户"
                    else -> ""
                }
            )
            vm.titleName.set(it.titleName)
            vm.taxNum.set(it.taxNum)
            vm.address.set(it.address)
            vm.tel.set(it.tel)
            vm.bank.set(it.bank)
            vm.bankAccount.set(it.bankAccount)

            // A null, empty or blank titleName hides the write-receipt entry and gives the title
            // button a filled style. setTextColor comes after setTextAppearance, so the white set
            // here overrides the colour from the style.
            if (it.titleName.isNullOrBlank()) {
                tvToWriteReceipt.visibility = View.GONE
                TextViewCompat.setTextAppearance(
                    tvUpdateRelateInvoice, R.style.EtcDetailTextViewBlueBg
                )
                tvUpdateRelateInvoice.text = "关联抬头"
                tvUpdateRelateInvoice.setBackgroundResource(R.drawable.login_btn_loginconfirm)
                tvUpdateRelateInvoice.setTextColor(Color.parseColor("#ffffff"))
            } else {
                tvToWriteReceipt.visibility = View.VISIBLE
                tvUpdateRelateInvoice.text = "更换抬头"
                tvUpdateRelateInvoice.setBackgroundResource(R.drawable.login_btn_register)
                tvUpdateRelateInvoice.setTextColor(Color.parseColor("#4d6bc3"))
            }

            // Only titleType 1 hides the unit fields. Any other value shows them.
            if (it.titleType == 1) {
                tvLabelName.text = "姓名:"
                llUnitItem.visibility = View.GONE
            } else {
                tvLabelName.text = "单位名称:"
                llUnitItem.visibility = View.VISIBLE
            }

        }
    }

    override fun initView() {
        (binding as ActivityInvoiceEtcDetailBinding).vm = vm
        titleText.text = "卡详情"
    }

    override fun observeViewModel() {
        // Progress is toggled for every state, and only the unbind-success tag leads to
        // navigation.
        vm.uiState.observe(this) { state ->
            if (state.showLoading) {
                showProgress()
            } else {
                hideProgress()
            }
            when (state.whoUseIt) {
                "UNBIND_CARD_SUCCESS" -> {
                    // After a successful unbind this opens the card list (the one below, when this
                    // screen was opened from it) and closes the detail of the unbound card.
                    val intent = Intent(this, InvoiceMyEtcActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }


    /**
     * invoiceCard解绑
     */

    fun invoiceCardUnbindTap(view: View) {
        // cardId holds the id of the card shown, so that id is what gets unbound. An unset value
        // sends "".
        ToastUtil.showConfirmDialog(this, "确认解绑ETC卡?",
            "确认", {
                vm.unbindCard(
                    vm.cardId.get() ?: ""
                )
            })
    }

    /**
     * 跳转到修改抬头
     */

    fun toModifyInvoiceTap(view: View) {
        // The current card id is sent as a one-element HashSet under "TO_RELATE_ETC_HASHSET". An
        // unset id puts "" in the set.
        val intent = Intent(this, InvoiceRelateActivity::class.java)
        intent.putExtra(
            "TO_RELATE_ETC_HASHSET",
            hashSetOf(vm.cardId.get() ?: "")
        )
        startActivity(intent)
    }

    /**
     * 跳转到重开发票
     */

    fun toResumeInvoiceTap(view: View) {
        // If the extra is absent the tap does nothing. Otherwise the bean is forwarded unchanged
        // under the same key.
        intent.getParcelableExtra<InvoiceCardListBean>("INVOICE_ETC_lIST_ITEM_BEAN")?.let {
            val intent = Intent(this, ResumeInvoiceActivity::class.java)
            intent.putExtra("INVOICE_ETC_lIST_ITEM_BEAN", it)
            startActivity(intent)
        }
    }
}
