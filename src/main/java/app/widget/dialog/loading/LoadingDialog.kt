package app.widget.dialog.loading

import android.app.ProgressDialog
import android.content.Context

/**
 * 加载中对话框（转圈 + 文字）
 */
@Suppress("DEPRECATION")
class LoadingDialog(context: Context) : ProgressDialog(context)
