/*
 * Opens one page in a WebView. start() packs the URL and title into the intent, and onContentReady
 * reads them back. The back key first walks the page history before it closes the screen. webView
 * is lateinit and is assigned only in onContentReady, so onBackPressed and onDestroy check
 * isInitialized before they touch it.
 */
package com.fenbelor.painting.common.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.fenbelor.painting.R
import com.fenbelor.painting.common.config.AppConfig
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows one web page (the user protocol or the privacy policy) under a title bar with a back button.
 */
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        fun openUserProtocol(ctx: Context) = start(ctx, AppConfig.userProtocolUrl, "用户协议")

        fun openPrivacyPolicy(ctx: Context) = start(ctx, AppConfig.privacyPolicyUrl, "隐私政策")

        private fun start(ctx: Context, url: String, title: String) {
            val intent = Intent(ctx, WebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // A context that is not an Activity has no task to start in, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK; from an activity, the page joins that activity's task.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    private lateinit var webView: WebView

    override fun getMLayoutRes(): Int = R.layout.activity_web

    override fun onContentReady(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.webTitle)!!.text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<View>(R.id.webBack)!!.setOnClickListener { onBackPressed() }
        webView = findViewById(R.id.webView)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links inside the page open in this view, not in an outside browser.
        webView.webViewClient = WebViewClient()
        // A missing URL extra becomes an empty string, so loadUrl is never passed null.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) {
            // Releases the WebView's resources before the activity goes; this is skipped when
            // onContentReady never ran.
            webView.destroy()
        }
        super.onDestroy()
    }
}
