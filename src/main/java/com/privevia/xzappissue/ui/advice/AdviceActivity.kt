/*
 * Shows a feedback screen whose text box updates a character counter after every edit, with the
 * layout bound to a FeedbackViewModel. initViews hands the view model to the binding, sets the
 * title and makes the input wrap across lines. observeViewModel then mirrors the view model's
 * loading flag onto the progress indicator. The binding cast assumes the layout inflates a
 * BaseWordCountBinding.
 */
package com.privevia.xzappissue.ui.advice

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.privevia.xzappissue.R

import common.util.android.ext.functions.getViewModel

import app.base.BaseVmActivity
import app.core.ViewIds
import app.feedback.FeedbackViewModel
import ui.binding.BaseWordCountBinding

class AdviceActivity : BaseVmActivity<FeedbackViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_advice
    }

    override fun createViewModel(): FeedbackViewModel {
       return getViewModel(this, FeedbackViewModel::class, null, null)
    }

    override fun initViews() {
        (binding as BaseWordCountBinding).setViewModel(vm)
        findViewById<TextView>(ViewIds.titleText).text = "意见反馈"
        //edittext
        findViewById<AppCompatEditText>(ViewIds.et_advice).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The whole text's length is recounted each time. For example, 12 typed characters
                // show "12/200字". The 200 is only display text here.
                val text = "${s.toString().length}/200字"
                findViewById<TextView>(ViewIds.tv_word_count).text = text
            }

        })
        // With the multi-line flag, setSingleLine(false) and no horizontal scrolling, long
        // feedback wraps onto new lines instead of scrolling sideways.
        findViewById<AppCompatEditText>(ViewIds.et_advice).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        findViewById<AppCompatEditText>(ViewIds.et_advice).setSingleLine(false)
        findViewById<AppCompatEditText>(ViewIds.et_advice).setHorizontallyScrolling(false)
    }

    override fun afterInit() {}

    override fun observeViewModel() {
        // The lifecycle owner is this activity, so updates arrive only while the screen is active.
        vm.uiState.observe(this) { uiState ->
            if (uiState.loading) {
                showProgress()
            } else {
                hideProgress()
            }
        }

    }
}
