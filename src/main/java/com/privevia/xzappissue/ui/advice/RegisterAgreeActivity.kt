/*
 * Displays the registration agreement page from the app server in a WebView, with JavaScript,
 * script-opened windows and DOM storage turned on.
 */
package com.privevia.xzappissue.ui.advice

import lib.common.base.config.AppConfig
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.privevia.xzappissue.R

import app.base.BaseActivity
import app.core.ViewIds

class RegisterAgreeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_user_agree)
        findViewById<WebView>(ViewIds.wb_etc)?.settings?.javaScriptEnabled = true
        findViewById<WebView>(ViewIds.wb_etc)?.settings?.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(ViewIds.wb_etc)?.settings?.domStorageEnabled = true
        findViewById<WebView>(ViewIds.wb_etc)?.webChromeClient = WebChromeClient()
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        findViewById<WebView>(ViewIds.wb_etc)?.webViewClient = WebViewClient()
        // This is a process-wide switch that affects every WebView in the app. It is on only when
        // the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        findViewById<WebView>(ViewIds.wb_etc)?.loadUrl( AppConfig.SERVER_URL + "/xzIssueH5/userAgreement.html")
        findViewById<TextView>(ViewIds.titleText).text = "注册协议"
    }
}
