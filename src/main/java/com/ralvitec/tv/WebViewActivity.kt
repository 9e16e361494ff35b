package com.ralvitec.tv

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page of the "url" extra under the "title" extra. Back from a page that the splash
 * opened ("from_splash") starts the splash again.
 */
class WebViewActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        intent.getStringExtra("title")?.let { title = it }
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        if (intent.getBooleanExtra("from_splash", false)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        super.onBackPressed()
    }
}
