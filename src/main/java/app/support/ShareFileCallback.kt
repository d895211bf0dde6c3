/*
 * Once PdfExporter reports a saved file's path, turns it into a content URI through FileProvider
 * and starts an ACTION_SEND intent of type application/pdf. The caller location is computed but
 * not used.
 */
package app.support

import android.app.Activity
import java.io.File
import pdf.PdfExporter

class ShareFileCallback(
    private val activity: Activity) : PdfExporter.Callback {

    override fun logCallerLocation() {
        // Resolves the caller location only; nothing is logged
        val stackTrace = Thread.currentThread().stackTrace
        val caller = stackTrace[4]
        val callerLocation=("(${caller.fileName}:${caller.lineNumber})")
    }

    override fun onFilePath(filePath: String) {
        try {
            val sendIntent = android.content.Intent()
            sendIntent.action = android.content.Intent.ACTION_SEND
            sendIntent.type = "application/pdf"
            // The authority must match a provider declared in the manifest. A file outside that
            // provider's configured paths makes getUriForFile throw.
            val uri = androidx.core.content.FileProvider.getUriForFile(
                activity,
                "tr.gov.saglik.hayatevesigar.provider",
                File(filePath)
            )
            sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri)
            // Without a chooser, startActivity throws when no app handles the intent; the catch
            // below covers that.
            activity.startActivity(sendIntent)
        } catch (t: Throwable) {
            // Sharing failures are ignored
        }
    }

}
