/*
 * Static entry points for Java and Kotlin callers. Amount text and the message dialog are
 * delegated to ToastUtil, and permission names to the permission library. checkUser builds the
 * pre-check dialog in code and gives its spinner and number field fixed ids, so
 * CertificateConfirmListener can find them inside dialogView when confirm is pressed.
 */
package common.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import app.core.ViewIds
import app.login.ui.HintSpinnerAdapter
import app.ui.dialog.CertificateConfirmListener
import app.ui.dialog.EmptyUnitAction
import app.usercert.UserCheckViewModel
import com.privevia.xzappissue.R
import com.yanzhenjie.permission.runtime.Permission

/**
 * 通用工具：金额格式化、权限名称、用户预审对话框。
 */
object CommonUtils {

    /** Fee in fen as yuan text shown after "￥", e.g. 1234 -> "12.34". */
    @JvmStatic
    fun formatAmount(fen: Long): String = ToastUtil.formatFee(fen)

    /** Readable names of the given permissions, one per permission group. */
    @JvmStatic
    fun getPermissionNames(context: Context, permissions: List<String>): List<String> =
        Permission.transformText(context, permissions)

    /**
     * Java callers get overloads that may leave out okText, or both okText and okFn, taking the
     * defaults shown.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(activity: Activity, msg: String, okText: String = "确定", okFn: () -> Unit = EmptyUnitAction) =
        ToastUtil.showMessageDialog(activity, msg, okText, okFn)

    /**
     * Asks for the certificate type and number; confirm runs the pre-check through
     * CertificateConfirmListener, whose positions follow personal_idType1 (personal) or
     * company_idType (unit). The dialog stays open until cancelled, so an empty number can be
     * corrected.
     */
    @JvmStatic
    fun checkUser(activity: Activity, viewModel: UserCheckViewModel, personal: Boolean) {
        val spinner = Spinner(activity)
        // This id is how the confirm listener finds the spinner within dialogView, so it must stay
        // the same as the id that listener looks up.
        spinner.id = ViewIds.spIdType
        // The array chosen here decides what each spinner position means, so the personal flag
        // given to the listener below must match it.
        spinner.adapter = HintSpinnerAdapter(
            activity,
            android.R.layout.simple_spinner_item,
            activity.resources.getStringArray(if (personal) R.array.personal_idType1 else R.array.company_idType),
            android.R.layout.simple_spinner_dropdown_item
        )
        val certifiNoEt = EditText(activity)
        // Fixed id so the confirm listener can read the number from this field.
        certifiNoEt.id = ViewIds.etCertifiNo
        certifiNoEt.hint = "请输入证件号码"
        certifiNoEt.inputType = InputType.TYPE_CLASS_TEXT
        val dialogView = LinearLayout(activity)
        dialogView.orientation = LinearLayout.VERTICAL
        dialogView.addView(spinner)
        dialogView.addView(certifiNoEt)
        // Both buttons get null listeners so the builder creates them. Cancel keeps the default
        // dismiss, and the positive button is rewired after show().
        val dialog = AlertDialog.Builder(activity)
            .setTitle(if (personal) "个人用户预审" else "单位用户预审")
            .setView(dialogView)
            .setPositiveButton("确定", null)
            .setNegativeButton("取消", null)
            .create()
        // show() must come first, since getButton returns null until the dialog has been shown.
        dialog.show()
        // A listener set on the button itself replaces the built-in dismiss-on-click. That is why
        // confirm leaves the dialog open and closing is left to CertificateConfirmListener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(CertificateConfirmListener(dialogView, personal, viewModel))
    }
}
