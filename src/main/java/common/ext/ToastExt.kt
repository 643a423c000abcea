/*
 * Top-level shorthands that forward to ToastUtil for toasts and to ClickUtils for fast-click
 * checks.
 */
package common.ext

import android.content.Context
import app.tools.ClickUtils
import common.util.ToastUtil

fun Context.showToast(msg: String?) = ToastUtil.show(this, msg)

fun toast(context: Context, msg: String?) = ToastUtil.show(context, msg)

/**
 * Uses the single timer in ClickUtils, so these calls and ToastUtil.isFastDoubleClick count
 * against each other.
 */
fun isFastClick(): Boolean = ClickUtils.isFastClick()
