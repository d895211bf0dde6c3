/*
 * Exports the finished page to a timestamped PDF in app storage and shares it through
 * ShareFileCallback, skipping saves that come within 3 seconds.
 */
package app.support

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import java.util.Date
import pdf.PdfExporter

class SavePdfWebViewClient(
    private val activity: Activity,
    private val fileName: String
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        val currentTime = Date().time
        // This uses lastSaveTime, separate from the print stamp, so a print does not block a save.
        if (currentTime - PrintThrottle.lastSaveTime > 3000L) {
            // Index 0 is the primary external storage for this app's files.
            val storageDir = ContextCompat.getExternalFilesDirs(activity, null)[0]
            // A fileName of "report" gives, for example, report_1700000000000.pdf.
            val fullFileName = "${fileName}_${Date().time}.pdf"
            PdfExporter.createPdf(activity, view, storageDir, fullFileName, ShareFileCallback(activity))
            PrintThrottle.lastSaveTime = Date().time
        }
    }
}
