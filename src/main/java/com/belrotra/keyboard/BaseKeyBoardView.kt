/*
 * Contract for plate keyboards: showKeyboard binds the target field, hideKeyboard removes the key
 * view, and getInput reads the bound field's text.
 */
package com.belrotra.keyboard

import android.widget.EditText

/**
 * What PlateInputKeyBoardDialogUtils asks of the keyboard that drives its layout.
 */
abstract class BaseKeyBoardView {

    /** Sends the keys to editText and shows this keyboard's view. */
    abstract fun showKeyboard(editText: EditText?)

    abstract fun hideKeyboard()

    /** The text handed to OnKeyboardFinishListener when finish is pressed. */
    abstract fun getInput(): String
}
