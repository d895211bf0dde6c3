/*
 * Prints a WebView's loaded page through PrintManager once loading finishes, with PrintThrottle
 * keeping prints at least 3 seconds apart.
 */
package app.support

import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.Date

class PrintWebViewClient(
    private val printManager: PrintManager,
    private val jobNamePrefix: String
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Returning false lets the WebView load every link itself.
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        val currentTime = Date().time
        // With lastPrintTime at 0 the first page always prints. A second finish 2000 ms after a
        // print is skipped.
        if (currentTime - PrintThrottle.lastPrintTime > 3000L) {
            val jobName = "jobName_$jobNamePrefix"
            // Each document name gets the current time so that names differ.
            val printAdapter = view.createPrintDocumentAdapter("güvenli_alan_${Date().time}")
            printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
            PrintThrottle.lastPrintTime = Date().time
        }
    }


}
