/*
 * Central helper behind many aliases: toasts, AlertDialogs whose buttons are rewired after show(),
 * the MD5 used by SignUtils and EncryptUtil, fee, discount and plate-colour text, and the ETC card
 * picker. Most public methods only forward to show, showConfirmDialog, showMessageDialog or
 * showRelateEtcDialog, so a change in behaviour belongs in those four, and every alias picks it
 * up.
 */
package common.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.invoice.cardlist.InvoiceCardAdapter
import app.invoice.cardlist.SpacingItemDecoration
import app.tools.ClickUtils
import app.ui.dialog.DismissInvokeClick
import app.ui.dialog.DismissDialogClick
import app.ui.dialog.EmptyUnitAction
import app.ui.dialog.PostValueDismissClick
import com.privevia.xzappissue.R
import com.privevia.xzappissue.model.bean.invoice.InvoiceCardListBean
import java.math.BigDecimal
import lib.common.base.config.AppConfig
import java.security.MessageDigest

/**
 * 通用工具：Toast、对话框、MD5、金额/折扣/车牌颜色格式化、防重复点击。
 */
object ToastUtil {

    /**
     * Short toast. Some callers pass a duration and a trailing flags word; the flags are not used.
     */
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, msg: String?, duration: Int = Toast.LENGTH_SHORT, flags: Int = 0) {
        // The duration is passed straight to the platform toast, so LENGTH_LONG also works. The
        // flags value goes nowhere.
        Toast.makeText(context, msg, duration).show()
    }

    /**
     * Alias of show that drops flags in the same way.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, msg: String?, duration: Int = Toast.LENGTH_SHORT, flags: Int = 0) =
        show(context, msg, duration)

    /**
     * Alias of show with the short duration.
     */
    @JvmStatic
    fun showToastText(context: Context, msg: String?) = show(context, msg)

    /**
     * Alias of show with the short duration.
     */
    @JvmStatic
    fun toast(context: Context, msg: String?) = show(context, msg)

    /**
     * 32-character lowercase hex MD5 of the UTF-8 bytes; null counts as "".
     */
    @JvmStatic
    fun md5(text: String?): String =
        MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02x", it) }

    /**
     * Requests signed without the token: the version query and the admin login (the same two the
     * GET branch of ParamInterceptor exempts), under the server setting's API_URL.
     */
    @JvmStatic
    fun isNoTokenUrl(url: String): Boolean =
        url.startsWith(AppConfig.API_URL + "version/query") || url.startsWith(AppConfig.API_URL + "admin/login")

    /**
     * Shares the one timer in ClickUtils with every other fast-click caller, so a call through any
     * alias also resets the window for the rest.
     */
    @JvmStatic
    fun isFastDoubleClick(): Boolean = ClickUtils.isFastClick()

    /**
     * Two-button dialog; either button dismisses first, then runs its callback.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(
        context: Context,
        msg: String,
        okText: String,
        okFn: () -> Unit,
        cancelText: String? = null,
        cancelFn: (() -> Unit)? = null
    ) {
        // Buttons get null listeners in the builder so they exist. The real handlers are attached
        // after show(), because getButton returns null before it.
        val dialog = AlertDialog.Builder(context)
            .setMessage(msg)
            .setPositiveButton(okText, null)
            .setNegativeButton(cancelText ?: "取消", null)
            .create()
        dialog.show()
        // A listener set on the button itself replaces the dialog's own dismiss, so closing now
        // depends on DismissInvokeClick.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(DismissInvokeClick(dialog, okFn))
        // A null cancelFn still gets a handler, with EmptyUnitAction as its callback, so cancel
        // closes the dialog the same way confirm does.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setOnClickListener(DismissInvokeClick(dialog, cancelFn ?: EmptyUnitAction))
    }

    /** Same dialog as showConfirmDialog; the trailing flags word is not used. */
    @JvmStatic
    fun showConfirm(
        context: Context, msg: String, okText: String, okFn: () -> Unit,
        cancelText: String?, cancelFn: (() -> Unit)?, flags: Int
    ) = showConfirmDialog(context, msg, okText, okFn, cancelText, cancelFn)

    /**
     * One-button dialog; the button dismisses, then runs okFn.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(context: Context, msg: String, okText: String = "确定", okFn: () -> Unit = EmptyUnitAction) {
        // Same build, show and rewire order as showConfirmDialog, but only the positive button
        // exists.
        val dialog = AlertDialog.Builder(context).setMessage(msg).setPositiveButton(okText, null).create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(DismissInvokeClick(dialog, okFn))
    }

    /**
     * Passing cancelText makes this the two-button dialog from showConfirmDialog, with no cancel
     * callback.
     */
    @JvmStatic
    fun showMessageDialog(context: Context, msg: String, okText: String, okFn: () -> Unit, cancelText: String) =
        showConfirmDialog(context, msg, okText, okFn, cancelText)

    /**
     * Alias of the one-button showMessageDialog.
     */
    @JvmStatic
    fun showSingleButtonDialog(context: Context, msg: String, btnText: String, fn: () -> Unit) =
        showMessageDialog(context, msg, btnText, fn)

    /**
     * Alias of the one-button showMessageDialog.
     */
    @JvmStatic
    fun showTipDialog(context: Context, msg: String, btnText: String, fn: () -> Unit) =
        showMessageDialog(context, msg, btnText, fn)

    /**
     * Message only; okFn takes its default.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessage(context: Context, msg: String, btnText: String = "确定") =
        showMessageDialog(context, msg, btnText)

    /**
     * Bottom sheet-like list of ETC cards. Confirm posts the selected card ids to relateCardIds (when
     * given) and dismisses; the close area only dismisses. The returned adapter holds the dialog.
     */
    @JvmStatic
    fun showRelateEtcDialog(
        activity: Activity,
        list: ArrayList<InvoiceCardListBean>,
        relateCardIds: MutableLiveData<HashSet<CharSequence>>?,
        titleId: String
    ): InvoiceCardAdapter {
        // Inflated with a null root, so the layout root's own layout params are ignored. The
        // window's width is set below instead.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_etc_relate_list, null)
        // Uses the AppCompat AlertDialog, unlike the platform builder used by the other dialogs
        // here.
        val dialog = androidx.appcompat.app.AlertDialog.Builder(activity).setView(dialogView).create()
        // Gravity is set before show() so the window opens at the bottom.
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Background and full width are set after show(), as the dialog's own layout would
        // override them before.
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val adapter = InvoiceCardAdapter(dialog, list, activity, titleId)
        // The list is built after show(), but the dialog's content view is dialogView, so the
        // RecyclerView is found there directly.
        val rvEtc = dialogView.findViewById<RecyclerView>(R.id.rv_relate_etc_dialog_list)
        rvEtc.layoutManager = LinearLayoutManager(activity)
        rvEtc.adapter = adapter
        rvEtc.addItemDecoration(SpacingItemDecoration(12, activity))
        dialogView.findViewById<View>(R.id.icon_confirm_select).setOnClickListener(PostValueDismissClick(relateCardIds, adapter, dialog))
        // The close area only dismisses; it does not post the selection.
        dialogView.findViewById<View>(R.id.ll_close_dialog).setOnClickListener(DismissDialogClick(dialog))
        return adapter
    }

    /**
     * Alias of showRelateEtcDialog with the same arguments and the same returned adapter.
     */
    @JvmStatic
    fun showRelateEtcListDialog(
        activity: Activity,
        list: ArrayList<InvoiceCardListBean>,
        relateCardIds: MutableLiveData<HashSet<CharSequence>>?,
        titleId: String
    ): InvoiceCardAdapter = showRelateEtcDialog(activity, list, relateCardIds, titleId)

    /**
     * Alias of showRelateEtcDialog with the same arguments and the same returned adapter.
     */
    @JvmStatic
    fun showCardListDialog(
        activity: Activity,
        list: ArrayList<InvoiceCardListBean>,
        relateCardIds: MutableLiveData<HashSet<CharSequence>>?,
        titleId: String
    ): InvoiceCardAdapter = showRelateEtcDialog(activity, list, relateCardIds, titleId)

    /**
     * Fee in fen as a plain yuan number with two decimals, e.g. 1234 -> "12.34".
     */
    @JvmStatic
    fun formatFee(fen: Long): String = BigDecimal(fen).movePointLeft(2).setScale(2).toPlainString()

    /** Price in fen as display text, e.g. 1234 -> "￥12.34". */
    @JvmStatic
    fun formatPrice(fen: Long): String = "￥" + formatFee(fen)

    /**
     * Discount in percent as the number shown before "折", e.g. 95 -> "9.5", 90 -> "9".
     */
    @JvmStatic
    fun formatDiscount(discount: Int): String =
        BigDecimal(discount).movePointLeft(1).stripTrailingZeros().toPlainString()

    /**
     * Maps a plate colour code to its Chinese name. Any code not listed gives an empty string,
     * never an exception.
     */
    @JvmStatic
    fun getPlateColorName(color: Int): String = when (color) {
        0 -> "蓝色"
        1 -> "黄色"
        2 -> "黑色"
        3 -> "白色"
        4 -> "渐变绿色"
        5 -> "黄绿双拼色"
        6 -> "蓝白渐变色"
        // The codes jump from 6 to 11, so 7 to 10 fall through to the empty name.
        11 -> "绿色"
        12 -> "红色"
        else -> ""
    }
}
