/*
 * Shows a keyboard in a dialog pinned to the bottom of the screen and passes show, hide and input
 * calls to the BaseKeyBoardView chosen by the type. The constructor inflates one layout, builds
 * the dialog around it and sends the finish and hide buttons to onClick. It then lets initView
 * pick the keyboard, which finds its views inside that same layout. show(editText) focuses the
 * field, remembers it, opens the dialog and hands the field to the keyboard, and dismissing the
 * dialog takes focus off that field.
 */
package com.belrotra.keyboard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class PlateInputKeyBoardDialogUtils : View.OnClickListener {

    /**
     * Used to inflate the layout, build the dialog, create the keyboard views and reach the input
     * method service.
     */
    var mContext: Activity? = null
    private var mType = 0

    //自定义的界面内容
    private var focusedEditText: EditText? = null
    private var contentList: MutableList<String>? = null
    /**
     * Built once in the constructor and reused on every show(); stays null only when construction
     * threw before creating it.
     */
    var keyboardDialog: Dialog? = null
    // Reopen code AddEtcInfoActivity passes when the other keyboard's dialog exists; show() takes none.
    val KEYBOARD_VERITY_CODE = 1

    private var keyboardUtil: BaseKeyBoardView? = null
    /**
     * Assigned in the constructor before the dialog uses it; the keyboard implementation receives
     * the same view and looks up its keyboard views inside it.
     */
    lateinit var mLayoutView: View

    private var onKeyboardFinishListener: OnKeyboardFinishListener? = null

    /**
     * Only the type 2 keyboard receives this field.
     */
    private var beforeEditText: EditText? = null

    /**
     * Type 0 and any unknown value give letters, 1 gives provinces and 2 gives the
     * single-character keyboard. Every exception here is only printed, so a failure leaves
     * keyboardDialog or keyboardUtil null and show() then throws.
     */
    constructor(mContext: Activity, type: Int, beforeEditText: EditText? = null) {
        mType = type
        try {
            this.mContext = mContext
            this.beforeEditText = beforeEditText
            // On a new instance these fields are still null here, so both blocks run on every
            // construction.
            if (contentList == null) {
                contentList = ArrayList<String>()
            }
            if (keyboardDialog == null) {
                mLayoutView =
                    LayoutInflater.from(mContext).inflate(R.layout.keyboard_key_board_popu, null)
                keyboardDialog = Dialog(mContext, R.style.keyboard_popupAnimation)
                mLayoutView.findViewById<View>(R.id.keyboard_finish).setOnClickListener(this)
                mLayoutView.findViewById<View>(R.id.keyboard_back_hide).setOnClickListener(this)
            }
            keyboardDialog!!.setContentView(mLayoutView)
            keyboardDialog!!.setCanceledOnTouchOutside(true)
            val dialogWindow: Window = keyboardDialog!!.window!!
            dialogWindow.setWindowAnimations(R.style.keyboard_popupAnimation)
            // Keeps the system input method hidden while this dialog window is up.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            dialogWindow.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clears focus from the field last passed to show(), whether the dialog closed by a
            // button, dismiss() or a touch outside.
            keyboardDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(di: DialogInterface) {
                    if (focusedEditText != null && focusedEditText!!.isFocused) {
                        focusedEditText!!.clearFocus()
                    }
                }
            })
            // Runs last because the keyboard implementations look up their views in mLayoutView,
            // which must already be inflated.
            initView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        try {
            // An existing implementation is kept; the type 2 branch forces mContext non-null while
            // the others pass it as it is.
            if (keyboardUtil == null) {
                when (mType) {
                    0 -> {
                        keyboardUtil = LetterKeyboardView(mContext, mLayoutView)
                    }

                    1 -> {
                        keyboardUtil = ProvinceKeyboardView(mContext, mLayoutView)
                    }

                    2 -> {
                        keyboardUtil =
                            SinglePlateLettelKeyboardView(mContext!!, mLayoutView, beforeEditText)
                    }

                    else -> {
                        keyboardUtil = LetterKeyboardView(mContext, mLayoutView)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Does nothing when the dialog was never built or is already hidden, so it can be called more
     * than once.
     */
    fun dismiss() {
        keyboardDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Only the type 2 keyboard tracks a previous field; for the other types the call is ignored.
     */
    fun upDateBeforeEditText(editText: EditText) {
        if (keyboardUtil is SinglePlateLettelKeyboardView) {
            (keyboardUtil as SinglePlateLettelKeyboardView).upDateBeforeEditText(editText)
        }
    }

    /**
     * Calls setShowSoftInputOnFocus(false) through reflection so focusing the field does not raise
     * the system keyboard; a failure there is only printed, and any system keyboard already open
     * for the field's window is still hidden.
     */
    fun hideSystemSofeKeyboard(editText: EditText) {
        try {
            val setShowSoftInputOnFocus = EditText::class.java.getMethod(
                "setShowSoftInputOnFocus",
                Boolean::class.javaPrimitiveType
            )
            setShowSoftInputOnFocus.setAccessible(true)
            setShowSoftInputOnFocus.invoke(editText, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val imm =
            mContext!!.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    override fun onClick(v: View) {
        try {
            // Finish hands getInput() to the listener, when one is set, before hiding and closing;
            // the hide button does the same without reporting. Any exception, such as a null
            // keyboardUtil, is only printed.
            when (v.id) {
                R.id.keyboard_finish -> {
                    if (onKeyboardFinishListener != null) {
                        onKeyboardFinishListener!!.onFinish(keyboardUtil!!.getInput())
                    }
                    keyboardUtil!!.hideKeyboard()
                    dismiss()
                }

                R.id.keyboard_back_hide -> {
                    keyboardUtil!!.hideKeyboard()
                    dismiss()
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 弹出软键盘
     */
    fun show(editText: EditText) {
        // The field is made focusable and focused before the dialog opens. keyboardDialog!! and
        // keyboardUtil!! throw if construction failed.
        editText.isFocusable = true
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        // Remembered so the dismiss listener can take focus off this field.
        focusedEditText = editText
        keyboardDialog!!.show()
        keyboardUtil!!.showKeyboard(editText)
    }

    /**
     * Receives the keyboard's getInput() text when the finish button is tapped.
     */
    interface OnKeyboardFinishListener {
        fun onFinish(input: String)
    }
}
