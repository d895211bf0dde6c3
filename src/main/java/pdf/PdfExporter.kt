/*
 * Prints a WebView's content with PdfPrint under fixed A4 attributes into directory/fileName. The
 * Callback runs only once printing completes: first logCallerLocation, then onFilePath with the
 * absolute path.
 */
package pdf

import android.app.Activity
import android.print.PdfPrint
import android.print.PrintAttributes
import android.webkit.WebView
import java.io.File

/**
 * Saves the page shown in a WebView as an A4 PDF file and reports the file's path.
 */
object PdfExporter {

    interface Callback {
        fun logCallerLocation()
        fun onFilePath(filePath: String)
    }

    @JvmStatic
    fun createPdf(activity: Activity, webView: WebView, directory: File, fileName: String, callback: Callback) {
        // The print is set to 600 by 600 dpi, with no minimum margins requested.
        val attributes = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()
        val file = File(directory, fileName)
        // fileName is used both as the print job's name and as the output file's name.
        PdfPrint(attributes).print(webView.createPrintDocumentAdapter(fileName), file) {
            callback.logCallerLocation()
            callback.onFilePath(file.absolutePath)
        }
    }
}
