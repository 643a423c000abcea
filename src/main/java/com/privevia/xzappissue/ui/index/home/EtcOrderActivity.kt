/*
 * Hosts a WebView page whose URL, title and card number come from the launching intent, and lets
 * that page pick photos and read session values. onCreate configures the WebView and installs
 * EtcWebViewClient, which records the current page URL, and a chrome client that opens the photo
 * picker. onActivityResult hands the chosen photo back through the stored file callback.
 * EtcJsBridge is exposed to scripts as "callJava"; it answers key lookups only while the recorded
 * URL lies under the server URL, and it turns page messages into navigation. The companion flags
 * carry state across instances and decide in onRestart whether to finish, skip a reload or reload.
 */
package com.privevia.xzappissue.ui.index.home

import lib.common.base.config.AppConfig
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.FileProvider
import app.etc.order.BackPressClick
import app.etc.order.ScanCompletedListener
import app.util2.AppUtils
import app.util2.SecurePrefs
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import com.privevia.xzappissue.app.MyApplication
import com.privevia.xzappissue.ui.myetc.AddEtcInfoActivity
import com.luck.picture.lib.PictureSelectorActivity
import common.util.ToastUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import kotlinx.android.synthetic.main.fragment_webview_etc_order.*
import java.io.File

class EtcOrderActivity : Activity() {
    /**
     * Request code used by both startActivityForResult calls in onShowFileChooser and checked in
     * onActivityResult.
     */
    private val pickRequestCode = 966
    /**
     * Single-Uri file callback, delivered to and cleared in onActivityResult only when no array
     * callback is pending.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending callback from onShowFileChooser; it must be answered once, with Uris or null, and
     * then cleared, because a new chooser request is refused while it is set.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    var photoUri: Uri? = null
    /**
     * Volatile because onPageStarted writes it on the UI thread while EtcJsBridge methods read it
     * on the WebView's JavaScript bridge thread.
     */
    @Volatile private var pageUrl: String? = null
    companion object {
        /**
         * Set when a photo comes back so that the next onRestart skips one reload; it lives in the
         * companion, so every instance shares it.
         */
        var skipReload = false
        /**
         * Set true by "go_bind_nolist" and false by "go_bind"; while true, returning to this
         * activity finishes it instead of reloading.
         */
        var finishOnRestart = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == pickRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first selected item is passed to the page.
                val result = PictureSelector.obtainMultipleResult(data)
                val photoPath = result[0].path
                val file = File(photoPath)
                // Returning from the picker triggers onRestart, and this flag stops it from
                // reloading the page that asked for the file.
                skipReload = true
                // From API 23 on, the file is shared as a content Uri through the FileProvider
                // authority; below that a file Uri is used and the file is also handed to the
                // media scanner.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    photoUri = FileProvider.getUriForFile(
                        this,
                        "com.privevia.xzappissue.fileProvider",
                        file
                    )
                } else {
                    photoUri = Uri.fromFile(file)
                    MediaScannerConnection.scanFile(
                        this, arrayOf<String>(file.getAbsolutePath()), null,
                        ScanCompletedListener(this)
                    )
                }

                // Delivers to whichever callback is pending, preferring the array form, then
                // clears it so that the next chooser request is accepted.
                if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(arrayOf(photoUri!!))
                    filePathCallback = null
                } else if (uploadMessage != null) {
                    uploadMessage!!.onReceiveValue(photoUri)
                    uploadMessage = null
                } else {
                    if (null != filePathCallback) {
                        filePathCallback!!.onReceiveValue(null)
                        filePathCallback = null
                    }
                }
            } else {
                // A cancelled pick still answers the callback with null; otherwise
                // filePathCallback would stay set and onShowFileChooser would refuse every later
                // request.
                if (null != filePathCallback) {
                    filePathCallback!!.onReceiveValue(null)
                    filePathCallback = null
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Steps back through the WebView history first and restores the intent title, since
        // "title_order_detail" may have replaced it; the activity closes only when no history is
        // left.
        if (wb_etc.canGoBack()) {
            wb_etc.goBack()
            titleText.text = intent.getStringExtra("title")
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_webview_etc_order)
        val settings = wb_etc.settings
        // Mixed content is never allowed, and LOAD_NO_CACHE makes every load go to the network
        // even though the app cache is enabled.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setAppCacheEnabled(true)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.databaseEnabled = true
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.setSupportZoom(false)
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        val title = intent.getStringExtra("title")
        // A missing title extra shows an empty header.
        titleText.text = title ?: ""
        LogUtil.w("EtcOrderActivity", "卡号 ${intent.getStringExtra("cardNo")}")
        titleLeft.setOnClickListener(BackPressClick(this))
        LogUtil.w(
            "EtcOrderActivity",
            SecurePrefs.getDecryptedString("SRCUSER", "")
        )
        wb_etc.webViewClient = EtcWebViewClient()
        wb_etc.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                valueCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A request that arrives while an earlier callback is still pending answers the
                // old one with null, clears it and returns false, so the new request is dropped
                // and the page has to ask again.
                if (null != filePathCallback) {
                    filePathCallback!!.onReceiveValue(null)
                    filePathCallback = null
                    return false
                }
                filePathCallback = valueCallback
                val selector = PictureSelector.create(this@EtcOrderActivity)
                // picker options go into the shared selection config
                PictureSelectionConfig.getCleanInstance().also {
                    it.mimeType = 0
                    it.enableCrop = false
                    it.isCompress = true
                    it.enablePreview = true
                    it.enPreviewVideo = true
                    it.minimumCompressSize = 800
                }
                // open the picker from the selector's fragment if it has one, else from its activity
                if (!ToastUtil.isFastDoubleClick()) {
                    val activity = selector.activity
                    if (activity != null) {
                        val intent = Intent(activity, PictureSelectorActivity::class.java)
                        val fragment = selector.fragment
                        if (fragment != null) {
                            fragment.startActivityForResult(intent, pickRequestCode)
                        } else {
                            activity.startActivityForResult(intent, pickRequestCode)
                        }
                        activity.overridePendingTransition(android.R.anim.fade_in, 0)
                    }
                }
                return true
            }

        }
        WebView.setWebContentsDebuggingEnabled(false)
        val url = intent.getStringExtra("url") ?: ""
        // A missing "url" extra loads an empty string.
        wb_etc.loadUrl(url)
        LogUtil.w("EtcOrderActivity", "loadUrl $url")
        // Exposed to page scripts as "callJava"; calls reach EtcJsBridge on a background thread,
        // not the UI thread.
        wb_etc.addJavascriptInterface(EtcJsBridge(), "callJava")
    }

    inner class EtcWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Records the URL each time a load starts so that getMessage can check which page is
            // asking.
            pageUrl = url
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Any certificate error cancels the load instead of proceeding.
            handler?.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            LogUtil.i("EtcOrderActivity", "shouldOverrideUrlLoading: $url")
            // Uses the default result, so links stay inside this WebView; the URL is only logged.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }


    private inner class EtcJsBridge() {
        //页面获取key
        @JavascriptInterface
        fun getMessage(key: String): String {
            LogUtil.i("dev", "getMessage: $key")
            // only the app's own pages get the session
            if (pageUrl?.startsWith(AppConfig.SERVER_URL + "/") != true) return ""
            // Unknown keys return "", a missing "cardNo" extra returns "0", and "redirectUrl"
            // always returns the same app deep link.
            return when (key) {
                "clientKey" -> {
                    AppUtils.getUniqueId()
                }
                "cardNo" -> {
                    intent.getStringExtra("cardNo") ?: "0"
                }
                "tel" -> {
                    SecurePrefs.getDecryptedString("TEL", "")
                }
                "token" -> {
                    SecurePrefs.getDecryptedString("TOKEN", "")
                }
                "srcUser" -> {
                    SecurePrefs.getDecryptedString("SRCUSER", "")
                }
                "redirectUrl" -> {
                    "xzissue://com.privevia.xzappissue/add_etc_info"
                }
                else -> ""
            }
        }

        //js通知java
        @JavascriptInterface
        fun htmlCallJava(message: String?) {
            // Null or unknown messages are ignored. The two binding messages differ only in
            // finishOnRestart: after "go_bind" this page reloads when the user comes back, and
            // after "go_bind_nolist" it finishes.
            when (message) {
                "go_bind" -> {
                    LogUtil.w("EtcOrderActivity", Thread.currentThread().name)
                    finishOnRestart = false
                    ToastUtil.showToast(MyApplication.appContext(), "正在跳转到绑卡页面..", Toast.LENGTH_SHORT, 2)
                    // Navigation waits one second so that the toast is shown first.
                    Handler().postDelayed(ActionRunnable(0), 1000L)
                }
                "go_login" -> {
                    ToastUtil.showToast(MyApplication.appContext(), "登录信息已失效", Toast.LENGTH_SHORT, 2)
                    MyApplication.logout()
                }
                "go_bind_nolist" -> {
                    LogUtil.w("EtcOrderActivity", Thread.currentThread().name)
                    finishOnRestart = true
                    ToastUtil.showToast(MyApplication.appContext(), "正在跳转到绑卡页面..", Toast.LENGTH_SHORT, 2)
                    Handler().postDelayed(ActionRunnable(1), 1000L)

                }
                "title_complaintOrder" -> {

                }
                "title_order_detail" -> {
                    // Title changes are posted to the UI thread because bridge calls arrive on a
                    // background thread.
                    runOnUiThread(ActionRunnable(2))
                }
                "toComplaintOrder" -> {
                    Handler().post(ActionRunnable(3))
                }

            }
        }

        // 0, 1: open the card binding page; 2: set the bill detail title; 3: open the complaint order page
        private inner class ActionRunnable(private val action: Int) : Runnable {
            override fun run() {
                // Actions 0 and 1 start the same binding activity, because the difference was
                // already set in finishOnRestart. Action 3 opens another instance of this activity
                // on the complaint order page, with card number "0" and a title taken from
                // resources.
                when (action) {
                    0 -> {
                        val intent = Intent(this@EtcOrderActivity, AddEtcInfoActivity::class.java)
                        startActivity(intent)
                    }
                    1 -> {
                        val intent = Intent(this@EtcOrderActivity, AddEtcInfoActivity::class.java)
                        startActivity(intent)
                    }
                    2 -> {
                        this@EtcOrderActivity.titleText.text = "账单详情"
                    }
                    3 -> {
                        val intent = Intent(this@EtcOrderActivity, EtcOrderActivity::class.java)
                        intent.putExtra("cardNo", "0")
                        intent.putExtra(
                            "url",
                            AppConfig.SERVER_URL + "/xzIssueH5/campH5/web/complaint/complaintOrder.html"
                        )
                        intent.putExtra("title", resources.getString(R.string.complain_schedule))
                        startActivity(intent)
                    }
                }
            }
        }
    }


    override fun onRestart() {
        super.onRestart()
        // finishOnRestart takes priority. Otherwise every return reloads the page, except the
        // first one after a photo pick, which clears skipReload.
        if (finishOnRestart) {
            this.finish()
        } else {
            if (skipReload) {
                skipReload = false
            } else {
                wb_etc.reload()
            }
        }
    }
}
