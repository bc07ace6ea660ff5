/*
 * Shows a title and a web page that arrive as the intent extras "title" and "url". The page loads
 * in a WebView with JavaScript enabled and a client that keeps link navigation inside the view and
 * resizes images after each load. The back arrow and the system back press both finish the
 * activity.
 */
package com.daltavia.future.me.activity.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.daltavia.future.me.databinding.FosFutureActivityWebviewBinding
import com.daltavia.kit.component.base.delegate.FosDelegateActivity
import com.daltavia.kit.component.navigation.module.IFosNavModule

class WebActivity : FosDelegateActivity<FosFutureActivityWebviewBinding>() {

    companion object {
        private const val TAG = "WebActivity"
    }

    private var title: String = ""
    private var url: String = ""

    override fun createFosNavModule(): IFosNavModule? {
        return null
    }

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onObserver() {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null" through Kotlin's nullable toString.
        this.title = intent.getStringExtra("title").toString()
        this.url = intent.getStringExtra("url").toString()
        bind.tvTitle.text = this.title
        // runCatching catches any exception thrown by loadUrl, so setup continues.
        runCatching {
            bind.webveiw.loadUrl(this.url)
        }
        bind.webveiw.scrollBarStyle = android.view.View.SCROLLBARS_INSIDE_OVERLAY
        bind.webveiw.webViewClient = ArticleWebViewClient()
        bind.webveiw.settings.javaScriptEnabled = true

        bind.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onUiReady() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }

    private class ArticleWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // After every page load, injected script sets each img element's maximum width to 100%
            // and its height to auto, so images fit the view width and keep their proportions.
            view?.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++) " +
                    "{" +
                    "var img = objs[i]; " +
                    " img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                    "}" +
                    "})()");
        }

        /**
         * Returning true tells the WebView that the app handles the URL; a link loads again in the
         * same view, and a null URL is ignored but still reported as handled.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url != null) {
                view.loadUrl(url)
            }
            return true
        }
    }
}
