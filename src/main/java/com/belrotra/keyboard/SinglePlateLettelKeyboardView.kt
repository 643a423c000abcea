/*
 * Drives a number keyboard and a letter keyboard inside a parent layout, and the letter view can
 * also swap in a symbol layout. showKeyboard stores the target field and shows the number view for
 * number, phone and decimal fields and the letter view otherwise. Both views share one listener: a
 * normal key replaces the whole target field with that single character. Backspace removes the
 * character before the cursor and then sends a synthetic touch to beforeEditText. After each
 * insert or deletion the target's text is copied into customEtText, which getInput returns, and
 * hideKeyboard hides whichever view is visible.
 */
package com.belrotra.keyboard

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener
import android.os.SystemClock
import android.text.InputType
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Locale

/**
 * parentView must contain the views with ids mNumberView, mLetterView, customEtText and
 * keyboard_header, since they are looked up once while the object is built.
 */
class SinglePlateLettelKeyboardView(
    private val mContext: Activity,
    private val parentView: View,
    private var beforeEditText: EditText? = null
) : BaseKeyBoardView() {

    private val provinceShort = arrayOf(
        "京",
        "津",
        "冀",
        "鲁",
        "晋",
        "蒙",
        "辽",
        "吉",
        "黑",
        "沪",
        "苏",
        "浙",
        "皖",
        "闽",
        "赣",
        "豫",
        "鄂",
        "湘",
        "粤",
        "桂",
        "渝",
        "川",
        "贵",
        "云",
        "藏",
        "陕",
        "甘",
        "青",
        "琼",
        "新",
        "港",
        "澳",
        "台",
        "宁"
    )

    //数字键盘
    private val mNumberKeyboard = Keyboard(mContext, R.xml.keyboard_numbers)

    //字母键盘
    private val mLetterKeyboard = Keyboard(mContext, R.xml.keyboard_word)

    //符号键盘
    private val mSymbolKeyboard = Keyboard(mContext, R.xml.keyboard_province_xz)

    //数字键盘
    private val mNumberView = parentView.findViewById<KeyboardView>(R.id.mNumberView)

    //字母键盘
    private val mLetterView = parentView.findViewById<KeyboardView>(R.id.mLetterView)

    //输入内容
    private val customEtText = parentView.findViewById<EditText>(R.id.customEtText)

    //布局头
    private val headerView = parentView.findViewById<View>(R.id.keyboard_header)

    private var currentEditText: Int = 0

    //是否是数字键盘
    private var isNumber: Boolean = false;

    //是否是符号键盘
    private var isSymbol: Boolean = false

    private var tvList: Array<TextView>? = null

    //是否是tv控件
    private var isTvList: Boolean = false

    /**
     * Field that key presses edit; set by showKeyboard or setEditText.
     */
    private var mEditText: EditText? = null

    private fun isLetter(str: String): Boolean {
        var str = str
        str = str.lowercase(Locale.getDefault())
        return "abcdefghijklmnopqrstuvwxyz".contains(str)
    }

    /**
     * Each view gets its keyboard here; the preview starts off on the number view and on for the
     * letter view, where onPress then toggles it for each key.
     */
    init {
        mNumberView.setKeyboard(mNumberKeyboard)
        mNumberView.setEnabled(true)
        mNumberView.setPreviewEnabled(false)


        mLetterView.setKeyboard(mLetterKeyboard)
        mLetterView.setEnabled(true)
        mLetterView.setPreviewEnabled(true)

        val onKeyboardActionListener: OnKeyboardActionListener =
            object : OnKeyboardActionListener {
                override fun onKey(primaryCode: Int, keyCodes: IntArray?) {

                    try {
                        // A key is ignored only when neither a target field nor a TextView list is
                        // set.
                        if (mEditText == null && tvList == null) {
                            return
                        }
                        val editable = mEditText!!.text
                        val selectionStart = mEditText!!.selectionStart
                        // Cancel only hides the keyboard views; the dialog holding them stays
                        // open.
                        if (primaryCode == Keyboard.KEYCODE_CANCEL) {  //隐藏键盘
                            hideKeyboard()

                        } else if (primaryCode == Keyboard.KEYCODE_DELETE || primaryCode == -35) {  //回退
                            if (editable != null && editable.isNotEmpty()) {
                                // Removes the character before the cursor: text "A" with the
                                // cursor at 1 becomes empty via delete(0, 1), and with the cursor
                                // at 0 nothing is removed. customEtText then mirrors the whole
                                // text with its cursor at the end.
                                if (selectionStart > 0) {
                                    editable.delete(selectionStart - 1, selectionStart)
                                    customEtText.setText(editable.toString())
                                    customEtText.setSelection(customEtText.text.length)
                                }
                                if (null == beforeEditText) {
                                    Log.w("keyboard", "beforeEt is null ? true")
                                } else {
                                    Log.w("keyboard", "beforeEt is null ? false")
                                }
                                // The synthetic touch and cursor move run whether or not a
                                // character was removed, and also for an empty target below, so
                                // backspace in an empty field still reaches beforeEditText.
                                beforeEditText?.let {
                                    it.dispatchTouchEvent(obtainMotionEvent())
                                    it.setSelection(it.text.length)
                                }

                            } else {
                                beforeEditText?.let {
                                    it.dispatchTouchEvent(obtainMotionEvent())
                                    it.setSelection(it.text.length)
                                }
                            }
                        } else {  //正常输入输入
                            // Any other code is taken as a character: both fields are cleared and
                            // that one character inserted, so each key replaces the previous
                            // content; pressing 65 then 66 leaves "B".
                            customEtText.text.clear()
                            editable.clear()
                            editable.insert(0, primaryCode.toChar().toString())
                            customEtText.setText(editable.toString())
                            customEtText.setSelection(customEtText.text.length)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The preview balloon is turned off for shift, delete and code 32 and on for every
                // other key; only the letter view's preview changes, even for presses on the
                // number view.
                override fun onPress(primaryCode: Int) {

                    if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                        mLetterView.setPreviewEnabled(false)
                    } else if (primaryCode == Keyboard.KEYCODE_DELETE) {  //删除
                            mLetterView.setPreviewEnabled(false)
                    } else if (primaryCode != 32) {
                        mLetterView.setPreviewEnabled(true)
                    } else {
                        mLetterView.setPreviewEnabled(false)
                    }
                }

                override fun onRelease(primaryCode: Int) {

                }

                override fun onText(text: CharSequence?) {

                }

                override fun swipeLeft() {

                }

                override fun swipeRight() {

                }

                override fun swipeDown() {

                }

                override fun swipeUp() {
                }
            }

        mLetterView.setOnKeyboardActionListener(onKeyboardActionListener)
        mNumberView.setOnKeyboardActionListener(onKeyboardActionListener)
    }


    /**
     * Builds an ACTION_UP at (0, 0) with no meta state, stamped 100 ms after its down time.
     */
    private fun obtainMotionEvent(): MotionEvent {
        val downTime = SystemClock.uptimeMillis()
        val eventTime = SystemClock.uptimeMillis() + 100
        val x = 0.0f
        val y = 0.0f
        // 设置状态
        val motionEvent = MotionEvent.ACTION_UP
        val metaState = 0
        return MotionEvent.obtain(
            downTime,
            eventTime,
            motionEvent,
            x,
            y,
            metaState
        )
    }


    /**
     * Joins the TextViews' texts in array order, so "京" and "A" give "京A", and shows the result in
     * customEtText.
     */
    private fun setCustomEtText(tvList: Array<TextView>) {
        var showResult = ""
        for (i in tvList.indices) {
            showResult += tvList[i].text.toString()
        }
        customEtText.setText(showResult)
    }

    /**
     * INVISIBLE keeps the letter view's space in the layout, unlike the GONE set by hideKeyboard.
     */
    private fun showNumberView() {
        try {
            if (mLetterView != null && mNumberView != null) {
                isNumber = true
                headerView.visibility = View.GONE
                mLetterView.visibility = View.INVISIBLE
                mNumberView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun showLetterView() {
        try {
            if (mLetterView != null && mNumberView != null) {
                isNumber = false
                headerView.visibility = View.GONE
                mLetterView.visibility = View.VISIBLE
                mNumberView.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Also puts the letter layout back on the letter view after showSymbolView swapped it, and
     * clears both mode flags.
     */
    private fun restoreLetterView() {
        if (mLetterView != null) {
            headerView.visibility = View.GONE
            mLetterView.visibility = View.VISIBLE
            mNumberView.visibility = View.INVISIBLE
            isSymbol = false
            isNumber = false
            mLetterView.keyboard = mLetterKeyboard
        }
    }

    /**
     * The symbol layout is shown on the letter view itself rather than on a view of its own;
     * exceptions here are dropped without printing.
     */
    private fun showSymbolView() {
        try {
            if (mLetterKeyboard != null) {
                headerView.visibility = View.GONE
                mLetterView.visibility = View.VISIBLE
                mNumberView.visibility = View.INVISIBLE
                isSymbol = true
                mLetterView.keyboard = mSymbolKeyboard
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A null editText makes the !! below throw, which is printed and leaves the views' visibility
     * unchanged. With the inputType match below, TYPE_CLASS_PHONE (3) shows numbers and a plain
     * text field (1) shows letters.
     */
    override fun showKeyboard(editText: EditText?) {
        try {
            isTvList = false
            mEditText = editText
            val inputType = editText!!.inputType
            headerView.visibility = View.GONE
            // Compares the whole inputType, not just its class bits. A number field with the
            // decimal flag (0x2002) has its own branch.
            when (inputType) {
                InputType.TYPE_CLASS_NUMBER -> {
                    showNumberView()
                }

                InputType.TYPE_CLASS_PHONE -> {
                    showNumberView()
                }

                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL -> {
                    showNumberView()
                }

                else -> {
                    showLetterView()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets each visible keyboard view to GONE; the next showKeyboard makes one visible again.
     */
    override fun hideKeyboard() {
        try {
            if (mLetterView.visibility == View.VISIBLE) {
                headerView.visibility = View.GONE
                mLetterView.visibility = View.GONE
            }
            if (mNumberView.visibility == View.VISIBLE) {
                headerView.visibility = View.GONE
                mNumberView.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the copy in customEtText: the last key typed, or what remains after backspaces.
     */
    override fun getInput(): String {
        return customEtText.text.toString()
    }

    //设置当前输入框
    fun setEditText(editText: EditText?) {
        mEditText = editText
    }

    /**
     * In the shown code this list is read only by the key listener's early-return check.
     */
    fun setTvList(tvList: Array<TextView>?) {
        this.tvList = tvList
    }

    /**
     * Replaces the field that receives the synthetic touch on backspace.
     */
    fun upDateBeforeEditText(editText: EditText?) {
        beforeEditText = editText
    }

}
