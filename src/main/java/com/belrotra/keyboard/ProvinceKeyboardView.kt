package com.belrotra.keyboard

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener
import android.view.View
import android.widget.EditText

/**
 * Province keyboard: the abbreviations of R.xml.keyboard_province_xz on mLetterView. A key
 * replaces the field's text, so it holds one abbreviation; delete removes the character before the
 * caret.
 */
class ProvinceKeyboardView(mContext: Activity?, parentView: View) : BaseKeyBoardView(),
    OnKeyboardActionListener {

    //省份键盘
    private val mLetterView = parentView.findViewById<KeyboardView>(R.id.mLetterView)

    //数字键盘
    private val mNumberView = parentView.findViewById<KeyboardView>(R.id.mNumberView)

    //布局头
    private val headerView = parentView.findViewById<View>(R.id.keyboard_header)

    private var mEditText: EditText? = null

    init {
        mLetterView.keyboard = Keyboard(mContext!!, R.xml.keyboard_province_xz)
        mLetterView.isPreviewEnabled = false
        mLetterView.setOnKeyboardActionListener(this)
    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        val editText = mEditText ?: return
        if (primaryCode == Keyboard.KEYCODE_DELETE) {  //回退
            val start = editText.selectionStart
            if (start > 0) editText.text.delete(start - 1, start)
        } else {
            editText.setText(primaryCode.toChar().toString())
            editText.setSelection(editText.text.length)
        }
    }

    override fun onPress(primaryCode: Int) {}
    override fun onRelease(primaryCode: Int) {}
    override fun onText(text: CharSequence?) {}
    override fun swipeLeft() {}
    override fun swipeRight() {}
    override fun swipeDown() {}
    override fun swipeUp() {}

    override fun showKeyboard(editText: EditText?) {
        mEditText = editText
        headerView.visibility = View.GONE
        mNumberView.visibility = View.GONE
        mLetterView.visibility = View.VISIBLE
    }

    override fun hideKeyboard() {
        mLetterView.visibility = View.GONE
    }

    override fun getInput(): String {
        return mEditText?.text?.toString() ?: ""
    }
}
