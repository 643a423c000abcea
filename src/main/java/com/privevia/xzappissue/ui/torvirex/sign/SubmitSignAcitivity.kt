/*
 * Collects a bank card and an SMS code for signing. It binds BidSignViewModel to the layout, makes
 * the two agreement titles clickable and routes the card-type, send-code and agreement taps to
 * listener classes that are given this activity. Results come back through uiState, whose loading
 * flag drives the progress indicator and whose tag chooses the reaction. A sent code shows a toast
 * and a refused signing shows a message dialog. On success the card number and type are copied
 * into the bundle and the flow moves to product selection.
 */
package com.privevia.xzappissue.ui.torvirex.sign

import common.util.android.ext.functions.getViewModel
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import ui.binding.BankCardBinding
import app.torvirex.BaseTorviRexActivity
import app.bank.sign.AgreeClickListener
import app.bank.sign.BidSignViewModel
import app.bank.sign.CreditCardClickListener
import app.bank.sign.DebitCardClickListener
import app.bank.sign.SendCodeClickListener
import app.bank.sign.SignToggleClickListener
import com.privevia.xzappissue.R
import com.privevia.xzappissue.app.MyApplication
import kotlinx.android.synthetic.main.activity_submit_sign_acitivity.*
import common.util.ToastUtil
import mvvm.base.BaseViewModel

class SubmitSignAcitivity : BaseTorviRexActivity<BidSignViewModel>() {

    /**
     * Defaults to 0 and is forwarded as bankCardType to the next screen when signing succeeds.
     */
    var bankCardType: Int = 0


    companion object {
        fun showLoading(activity: SubmitSignAcitivity) {
            activity.showProgress()
        }

        fun hideLoading(activity: SubmitSignAcitivity) {
            activity.hideProgress()
        }
    }


    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_submit_sign_acitivity
    }

    override fun initViewModel(): BaseViewModel {

        return getViewModel(this, BidSignViewModel::class, null, null)
    }

    // 协议链接样式:指定颜色,无下划线
    abstract class NoUnderlineSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // super sets the link color and turns underlining on, so the overrides must come after
            // it to take effect.
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(MyApplication.context, R.color.color_4967c1)
            ds.isUnderlineText = false
        }
    }


    override fun initView() {

        val bankCardBinding = getDataBinding() as BankCardBinding
        // Assigning the view model lets the layout's binding expressions read and write its
        // fields.
        bankCardBinding.viewModel = getViewModel()


        val content = "我已阅读并同意《ETC扣款协议》和《银行场景支付客户服务协议》"
        val agreementText = SpannableStringBuilder(content)
        val debitAgreementSpan = AgreeClickListener(this)
        val paymentAgreementSpan = AgreeClickListener(this)
        // The offsets index the text, which opens with seven characters. So 7 to 16 (end
        // exclusive) covers the nine-character first bracketed title, and 17 to the end covers the
        // second, leaving the joining character at 16 unclickable.
        agreementText.setSpan(debitAgreementSpan, 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementText.setSpan(
            paymentAgreementSpan,
            17,
            agreementText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        tvTorviRexProtocol.movementMethod = LinkMovementMethod.getInstance()
        tvTorviRexProtocol.text = agreementText
        tvTorviRexProtocol.setOnClickListener(SignToggleClickListener(this))

        tvDebitCard.setOnClickListener(DebitCardClickListener(this))

        tvCreditCard.setOnClickListener(CreditCardClickListener(this))

        tvGetSignMsg.setOnClickListener(SendCodeClickListener(this))

        showStepProgress(3)
    }

    override fun initObserver() {
        getViewModel().uiState.observe(
            this, Observer { uiStateStatus ->

                when (uiStateStatus.isLoading) {
                    true -> {
                        showLoading(this@SubmitSignAcitivity)
                    }
                    false -> {
                        hideLoading(this@SubmitSignAcitivity)
                    }
                }
                when (uiStateStatus.tag) {
                    "userSign_F" -> { // 验证码发送失败

                    }
                    "userSign_T" -> { // 验证码发送成功

                        ToastUtil.toast(MyApplication.context, "验证码已发送,请查收")

                    }
                    "signConfirm_F" -> {// 签约被拒绝
                        // A null message still opens the dialog, with empty text.
                        ToastUtil.showMessageDialog(this, uiStateStatus.message ?: "")

                    }
                    "signConfirm_T" -> { // 签约成功
                        // After a successful signing the flow continues to product selection, with
                        // the signed card that the order confirmation shows.
                        bundle.putString("bankCardNo", getViewModel().bankCardNo.get())
                        bundle.putInt("bankCardType", bankCardType)
                        toProductSelectActivity()
                    }
                    else -> {
                    }
                }
            })

    }


}
