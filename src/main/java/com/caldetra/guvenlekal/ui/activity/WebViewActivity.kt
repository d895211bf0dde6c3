/*
 * Displays a link from the intent extras in a WebView, with the "title" extra as toolbar title and
 * page name; without a link the activity finishes at once. Before loading, the URL is forced onto
 * https, and links containing ".pdf" are wrapped in an embedded document viewer with zoom enabled.
 * PageClient keeps https navigation inside the WebView and hands every other scheme to an
 * ACTION_VIEW intent. It also clears the progress bar when a page finishes and switches the
 * visible views when the main frame fails.
 */
package com.caldetra.guvenlekal.ui.activity

import app.ui.hilt2.ClickDispatcher
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.helper.ViewUtils
import tr.gov.saglik.hayatevesigar.R
import app.binding3.WebContentBinding

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    lateinit var binding: WebContentBinding

    override fun getPageName(): String = intent.extras?.getString("title") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        var dataUrl = intent.extras?.getString("link") ?: ""
        var title = intent.extras?.getString("title")
        // Checked on the raw link, before the https rewrite, and matches anywhere in it, e.g.
        // "a.org/f.pdf?v=2" counts as a PDF.
        val isPDF = dataUrl.contains(".pdf")

        if (TextUtils.isEmpty(dataUrl)) {
            finish()
            return
        }

        binding.toolbarInclude.navbarTitle.text = title

        binding.webView.settings.setLoadWithOverviewMode(true)
        binding.webView.settings.setUseWideViewPort(true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.webViewClient = PageClient(binding, this)

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                // Supplies a local drawable as the video poster, so the WebView has a bitmap to
                // show before playback.
                return BitmapFactory.decodeResource(resources, R.drawable.baseline_group_work_white_48)
            }
        }

        if (dataUrl.startsWith("http://")) dataUrl = dataUrl.replace("http://", "https://")
        if (!dataUrl.startsWith("https")) dataUrl = "https://$dataUrl"

        binding.progressBar.visibility = View.VISIBLE

        if (isPDF) {
            binding.webView.settings.setLoadWithOverviewMode(true);
            binding.webView.settings.setUseWideViewPort(true);
            binding.webView.settings.setSupportZoom(true);
            binding.webView.settings.setDisplayZoomControls(true);
            binding.webView.settings.setBuiltInZoomControls(true);
            binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=$dataUrl");

        } else {
            binding.webView.loadUrl(dataUrl)
        }

        binding.button.setOnClickListener(ClickDispatcher(this))

    }

    override fun onResume() {
        super.onResume()
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    class PageClient(
        private val binding: WebContentBinding,
        private val activity: WebViewActivity
    ) : WebViewClient() {
        /**
         * Always returns true, so the WebView never follows a link by itself. https links are
         * loaded again explicitly, and anything else, such as http or mailto, goes to an external
         * ACTION_VIEW intent, where a missing handler throws and is only logged.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            when {
                url.startsWith("https://") -> {
                    view.loadUrl(url)
                }
                else -> {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Errors for images, scripts and other subresources are ignored; only a failed main
            // page changes the screen.
            if (!request.isForMainFrame) return

            // Hides the loading and content views and the button, and shows toolbarLayout in their
            // place.
            ViewUtils.hide(binding.progressBar)
            ViewUtils.hide(binding.webView)
            ViewUtils.hide(binding.button)
            ViewUtils.show(binding.toolbarLayout.root)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_FLAGS2 = 0

        fun launch(context: Context, title: String?, link: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            // NEW_TASK lets callers start this from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("title", title)
            intent.putExtra("link", link)
            context.startActivity(intent)
        }
    }
}
