/*
 * Runs the registration screen on a RegisterViewModel. setupViews binds the model, seeds its phone
 * from the TEL extra sent by LoginActivity, and builds the agreement line from two clickable
 * spans: one toggles agreement, the other opens RegisterAgreeActivity. observeData connects two
 * LiveData streams: each non-null value on messages leads to vm.register(), and uiState drives the
 * progress indicator and closes the screen on the SUCCESS_REGISTER code.
 */
package com.privevia.xzappissue.ui.login

import app.ui.account.RegisterViewModel
import common.util.android.ext.functions.getViewModel
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import app.core.ViewIds
import app.base.BaseVmActivity
import ui.binding.ActivityRegisterBinding
import com.privevia.xzappissue.ui.advice.RegisterAgreeActivity
import app.util2.FormValidator
import mvvm.base.BaseViewModel
import mvvm.base.BaseViewModel.UiState

class RegisterActivity : BaseVmActivity<RegisterViewModel>() {
    /**
     * Static wrappers around the base progress methods, called from the anonymous uiState
     * observer.
     */
    companion object{
        fun showLoading(activity:RegisterActivity){
            activity.showProgress()
        }

        fun hideLoading(activity: RegisterActivity){
            activity.hideProgress()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun createViewModel(): BaseViewModel = getViewModel(this, RegisterViewModel::class, null, null)

    override fun setupViews() {
        val binding = binding() as ActivityRegisterBinding
        val vm = viewModel() as RegisterViewModel

        binding.inputItem = vm

        //设置title
        val title = findViewById<RelativeLayout>(ViewIds.title_view)
        title.visibility = View.VISIBLE
        val titleTv = findViewById<TextView>(ViewIds.titleText)
        titleTv.text = "注册"

        // getStringExtra yields null when the caller sent no TEL, and that null is handed to
        // vm.phone unchanged.
        val tel = intent.getStringExtra("TEL")
        LogUtil.d("twp tel",tel)
        vm.phone.set(tel)

        //去掉点击协议文字时的高亮背景
        findViewById<TextView>(ViewIds.tv_register_protocol).also {
            it.highlightColor = Color.TRANSPARENT
        }

        // The text is eleven characters: offsets 0 to 5 cover the first five and 5 to 11 the
        // bracketed six-character title, so editing the string means updating both span ranges.
        val protocol = "阅读并同意《用户协议》"
        val spannableStringBuilder = SpannableStringBuilder(protocol)
        // This span uses ColoredLinkSpan for its own colour and no underline; the second span is a
        // plain ClickableSpan and keeps the default link colour and underline.
        spannableStringBuilder.setSpan(object : ColoredLinkSpan(){
            override fun onClick(widget: View) {
                val vm = viewModel() as RegisterViewModel
                vm.toggleAgreement()
            }
        }, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                startActivity(Intent(this@RegisterActivity,RegisterAgreeActivity::class.java))
            }
        }, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, so
        // neither onClick would fire.
        findViewById<TextView>(ViewIds.tv_register_protocol).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(ViewIds.tv_register_protocol).setText(spannableStringBuilder)
    }

    override fun observeData() {
        val vm = viewModel() as RegisterViewModel
        // One observer, so each non-null message registers once.
        vm.messages.observe(this,FieldChangeObserver(0,this))
        // Both observers are bound to this activity's lifecycle and are removed when it is
        // destroyed.
        vm.uiState.observe(
            this,
            object :
                Observer<UiState> {
                override fun onChanged(t: UiState) {
                    if (t.loading){
                        showLoading(this@RegisterActivity)
                    }else{
                        hideLoading(this@RegisterActivity)
                    }
                    // Only SUCCESS_REGISTER acts here: finish pops this screen, returning to
                    // whatever launched it; other codes change only the progress indicator set
                    // above.
                    when(t.code){
                        "SUCCESS_REGISTER" ->{
                            finish()
                        }
                        "SUCCESS_SEND_SMS" ->{

                        }
                        else ->{

                        }
                    }
                }
            })
    }

    override fun onPostInit() {
    }

    /**
     * The index picks the branch: 0 and 1 both call register for non-null text, null text is
     * ignored, and any other index throws NullPointerException at the first emission rather than
     * at construction.
     */
    internal class FieldChangeObserver(private val index:Int, private val activity:RegisterActivity) : Observer<String?> {
        override fun onChanged(text: String?) {
            when(index){
                0 ->{
                    if (text != null){
                        val vm = activity.viewModel() as RegisterViewModel
                        vm.register()
                    }
                }
                1 ->{
                    if (text != null){
                        val vm = activity.viewModel() as RegisterViewModel
                        vm.register()
                    }
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Abstract so each use supplies its own onClick; it reads its colour through
     * FormValidator.appContext at every draw, after the default link styling is applied and then
     * overridden.
     */
    abstract class ColoredLinkSpan : ClickableSpan(){
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(FormValidator.appContext, R.color.color_4967c1)
            ds.isUnderlineText = false
        }
    }

}
