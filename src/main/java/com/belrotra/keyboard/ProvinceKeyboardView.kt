/*
 * Reuses the letter keyboard's views and its delete handling, but loads the province layout and
 * overrides onKey so that a chosen key overwrites the field.
 */
package com.belrotra.keyboard

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.view.View

/**
 * Province keyboard: the abbreviations of R.xml.keyboard_province_xz on mLetterView. A key
 * replaces the field's text, so it holds one abbreviation; delete removes the character before the
 * caret.
 */
class ProvinceKeyboardView(mContext: Activity?, parentView: View) :
    LetterKeyboardView(mContext, parentView, R.xml.keyboard_province_xz) {

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        val editText = mEditText ?: return
        if (primaryCode == Keyboard.KEYCODE_DELETE) {  //回退
            super.onKey(primaryCode, keyCodes)
        } else {
            // setText replaces all earlier text, so a field holding "AB" ends with only the new
            // character. The caret then moves to the end so a following delete removes it.
            editText.setText(primaryCode.toChar().toString())
            editText.setSelection(editText.text.length)
        }
    }
}
