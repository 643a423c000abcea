/*
 * Loads the user agreement page from the app server in a WebView and exposes a JavaScript bridge
 * to it. A custom WebViewClient records each page's URL as it starts loading. getMessage checks
 * that URL before returning stored values such as the phone, token or client key. htmlCallJava
 * lets the page close this screen and open the ETC info form. Bridge methods run off the UI
 * thread, and the field is volatile so they see the URL written on the UI thread.
 */
package com.privevia.xzappissue.ui.advice

import lib.common.base.config.AppConfig
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import com.privevia.xzappissue.ui.myetc.AddEtcInfoActivity

import app.base.BaseActivity
import app.core.ViewIds
import app.util2.AppUtils
import app.util2.SecurePrefs

class UserAgreeActivity : BaseActivity() {
    @Volatile private var pageUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_user_agree)
        findViewById<WebView>(ViewIds.wb_etc)?.settings?.javaScriptEnabled = true
        findViewById<WebView>(ViewIds.wb_etc)?.settings?.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(ViewIds.wb_etc)?.settings?.domStorageEnabled = true
        findViewById<WebView>(ViewIds.wb_etc)?.webChromeClient = WebChromeClient()
        val webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageUrl = url
                super.onPageStarted(view, url, favicon)
            }
        }
        findViewById<WebView>(ViewIds.wb_etc)?.webViewClient = webViewClient
        WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        findViewById<WebView>(ViewIds.wb_etc)?.loadUrl( AppConfig.SERVER_URL + "/xzIssueH5/userAgreement.html")
        // Page scripts reach both bridge methods through a global object named callJava.
        findViewById<WebView>(ViewIds.wb_etc)?.addJavascriptInterface(JsInterface(), "callJava")

        findViewById<TextView>(ViewIds.titleText).text = "用户协议"
    }
    inner class JsInterface{

        @JavascriptInterface
        fun getMessage(params: String): String? {
            LogUtil.i("jsbridge", "getMessage: $params")
            // only the app's own pages get the session
            if (pageUrl?.startsWith(AppConfig.SERVER_URL + "/") != true) return ""
            var msg = ""
            // Unknown keys return an empty string. cardNo falls back to "0" when the launching
            // intent carries none.
            when (params) {
                "tel" ->   msg = SecurePrefs.getDecryptedString("TEL","")
                "token" -> msg = SecurePrefs.getDecryptedString("TOKEN","")
                "clientKey" -> msg = AppUtils.getClientKey()
                "redirectUrl" -> msg = "xzissue://com.privevia.xzappissue/add_etc_info"
                "srcUser" -> msg = SecurePrefs.getDecryptedString("SRCUSER","")
                "cardNo" -> msg = intent.getStringExtra("cardNo")?:"0"
            }

            return msg
        }
        @JavascriptInterface
        fun htmlCallJava(params: String?) {
            when (params) {
                "go_bind" ->{
                    // finish() only schedules the close, so the startActivity call that follows
                    // still runs and the form replaces this screen.
                    finish()
                    startActivity(Intent(this@UserAgreeActivity, AddEtcInfoActivity::class.java))
                }
            }
        }

    }
}
