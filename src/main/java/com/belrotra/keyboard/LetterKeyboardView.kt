/*
 * Drives an EditText from an on-screen KeyboardView. showKeyboard stores the target field and
 * shows only the letter view. The view forwards key presses to this class, its listener, and onKey
 * edits that field's Editable at the caret. Until showKeyboard runs, keys are ignored and getInput
 * returns an empty string.
 */
package com.belrotra.keyboard

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener
import android.view.View
import android.widget.EditText

/**
 * Plate-number keyboard: letters and digits (or the keys given) on mLetterView. A key is inserted
 * at the caret of the field given to showKeyboard, and delete removes the character before the
 * caret.
 */
open class LetterKeyboardView(mContext: Activity?, parentView: View, keys: Int = R.xml.keyboard_word) : BaseKeyBoardView(),
    OnKeyboardActionListener {

    //字母键盘
    private val mLetterView = parentView.findViewById<KeyboardView>(R.id.mLetterView)

    //数字键盘
    private val mNumberView = parentView.findViewById<KeyboardView>(R.id.mNumberView)

    //布局头
    private val headerView = parentView.findViewById<View>(R.id.keyboard_header)

    protected var mEditText: EditText? = null

    init {
        // mContext must not be null; the !! throws when it is.
        mLetterView.keyboard = Keyboard(mContext!!, keys)
        mLetterView.isPreviewEnabled = false
        mLetterView.setOnKeyboardActionListener(this)
    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        val editText = mEditText ?: return
        val start = editText.selectionStart
        if (primaryCode == Keyboard.KEYCODE_DELETE) {  //回退
            // With "AB|C", delete removes B and leaves "A|C". At the start of the text nothing
            // happens.
            if (start > 0) editText.text.delete(start - 1, start)
        } else {
            // The key code is used as a character code, so a key coded 65 inserts "A" before the
            // caret.
            editText.text.insert(start, primaryCode.toChar().toString())
        }
    }

    /**
     * Only onKey acts; the other listener callbacks are empty on purpose.
     */
    override fun onPress(primaryCode: Int) {}
    override fun onRelease(primaryCode: Int) {}
    override fun onText(text: CharSequence?) {}
    override fun swipeLeft() {}
    override fun swipeRight() {}
    override fun swipeDown() {}
    override fun swipeUp() {}

    override fun showKeyboard(editText: EditText?) {
        mEditText = editText
        // The header and the number view are hidden on every show, so whatever another keyboard
        // showed in the same parent is cleared.
        headerView.visibility = View.GONE
        mNumberView.visibility = View.GONE
        mLetterView.visibility = View.VISIBLE
    }

    override fun hideKeyboard() {
        // Only the view is hidden. mEditText stays bound, so getInput still returns that field's
        // text and later key events would still reach it.
        mLetterView.visibility = View.GONE
    }

    override fun getInput(): String {
        return mEditText?.text?.toString() ?: ""
    }
}
