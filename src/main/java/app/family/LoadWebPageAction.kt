/*
 * Runs as a deferred task that loads the fragment's preview address into the binding's webView,
 * with JavaScript on and a SavePdfWebViewClient built from the activity and the subject name, and
 * then shows loading. An exception during setup shows the default error message instead and hides
 * loading.
 */
package app.family

import app.binding3.QrResultBinding
import app.support.SavePdfWebViewClient
import tr.gov.saglik.hayatevesigar.R

class LoadWebPageAction(
    val binding: QrResultBinding,
    val fragment: QrResultFragment,
) :
    () -> Unit {
    override fun invoke() {

        try {
            val webView = binding.webView
            val url = fragment.previewUrl
            val subjectName = fragment.subjectName
            val activity = fragment.requireActivity()
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = SavePdfWebViewClient(activity, subjectName)
            webView.loadUrl(url)

            fragment.showLoading()

        } catch (e: Throwable) {

            val errorMessage = fragment.getString(R.string.error_default_message)
            fragment.showError(errorMessage)
            fragment.hideLoading()
        }
    }
}
