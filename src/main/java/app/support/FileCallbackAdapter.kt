/*
 * Adapts a plain (File) -> Unit lambda to PdfExporter.Callback, so a finished export's path
 * reaches the lambda as a File.
 */
package app.support

import java.io.File
import pdf.PdfExporter

class FileCallbackAdapter(
    private val callback: (File) -> Unit
) : PdfExporter.Callback {

    override fun logCallerLocation() {
        // Resolves the caller location only; nothing is logged
        val stackTrace = Thread.currentThread().stackTrace
        // Index 4 skips the getStackTrace and this method's own frames to reach an outer caller.
        val caller = stackTrace[4]
        val callerLocation="(${caller.fileName}:${caller.lineNumber})"
    }

    override fun onFilePath(filePath: String) {
        callback(File(filePath))
    }



}
