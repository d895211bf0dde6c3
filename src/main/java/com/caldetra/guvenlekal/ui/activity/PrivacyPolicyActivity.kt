/*
 * Shows a privacy text page in a WebView and wires up the controls for accepting it. The page
 * address comes from remote config, picked by the device language. The WebView client swaps the
 * progress bar for the page once loading finishes, and swaps the scroll area for the empty layout
 * if the main page fails. If the address is blank the screen closes. Otherwise the page is loaded,
 * the acceptance observer is registered, and the cancel button, continue button and read checkbox
 * get their listeners.
 */
package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle
import android.view.Menu
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import app.binding.CheckChangeListener
import app.binding.PrivacyPolicyAcceptHandler
import app.binding.ViewClickListener
import com.caldetra.guvenlekal.viewmodel.PrivacyPolicyViewModel
import config.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.WebContentBinding2
import app.helper.ViewUtils
import app.ui.handlers.ClickDispatcher
import java.util.Locale
import app.ui.util.observeLiveData
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class PrivacyPolicyActivity : Hilt_PrivacyPolicyActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    private lateinit var binding : WebContentBinding2
    val viewModel : PrivacyPolicyViewModel by viewModels ()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebContentBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        with(binding.webViewPolicy) {
            // Skipping the cache makes each opening fetch the page from the network, so a changed
            // policy text shows up at once.
            settings.cacheMode= WebSettings.LOAD_NO_CACHE
            webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Returning false lets the WebView load any link tapped inside the policy page
                    // itself, instead of handing it to another app.
                    return false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    ViewUtils.hide(binding.progressBar)
                    ViewUtils.show(binding.webViewPolicy)
                }

                // On a load error of the main page the whole policy area is swapped for the empty layout.
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    // Failed sub-resources such as an image or script are ignored; only a failure
                    // of the page itself replaces the content.
                    if (!request.isForMainFrame) return
                    ViewUtils.hide(binding.svPolicy)
                    ViewUtils.show(binding.flEmptylayout.root)
                }
            }
        }

        with(binding){
            // Only the language code "en" selects the English address; any other code, for example
            // "de", falls back to the Turkish key.
            val url = if (Locale.getDefault().language=="en"){
                RemoteConfig.values.getString("clarification_text_en_url")
            }else {
                RemoteConfig.values.getString("clarification_text_tr_url")
            }
            // Without a configured policy address the screen is left right away
            if(url.trim().isEmpty()) onBackPressed()
            else{
                webViewPolicy.loadUrl(url)
                // The observer and all click and check listeners are attached only in this branch,
                // so the blank-address path registers none of them.
                this@PrivacyPolicyActivity.observeLiveData(viewModel.privacyPolicyAccepted, PrivacyPolicyAcceptHandler(this@PrivacyPolicyActivity))

                binding.btnCancel.setOnClickListener(ViewClickListener(this@PrivacyPolicyActivity))
                binding.btnContinue.setOnClickListener(ClickDispatcher(this@PrivacyPolicyActivity))

                // The checkbox listener gets the whole binding, which lets it reach the other
                // views on this screen.
                binding.checkBoxRead.setOnCheckedChangeListener(CheckChangeListener(binding))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
