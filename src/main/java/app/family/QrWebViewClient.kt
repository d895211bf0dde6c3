/*
 * After a page load in qrWebview, this produces a PDF in the first external files directory, named
 * after the record's id or after subjectName when there is no QRData item, and reuses the file if
 * it already exists. It then renders the PDF's first page to a bitmap, crops it and shows it in
 * the result image. hideLoading is called only once that image is in place.
 */
package app.family

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.binding3.QrResultBinding
import app.support.DebugLog
import app.support.FileCallbackAdapter
import java.io.File
import pdf.PdfExporter

class QrWebViewClient(
  val fragment: QrResultFragment,
  val binding: QrResultBinding,
) : WebViewClient() {

  /**
   * Returning false lets the WebView load every navigation itself.
   */
  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

  override fun onPageStarted(
    view: WebView?,
    url: String?,
    favicon: Bitmap?
  ) {
    super.onPageStarted(view, url, favicon)
  }

  override fun onPageFinished(view: WebView, url: String) {
    val id = fragment.qrDataItem?.id ?: fragment.subjectName
    val context = fragment.requireActivity()
    val webView = binding.qrWebview
    val fileName = "$id.pdf"
    val onPdfReady: (File) -> Unit = { file ->
      val filePath = file.absolutePath
      DebugLog.log(filePath)
      fragment.requireBinding().let { b ->
        // Open the PDF file and display its first page as an image
        val parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = PdfRenderer(parcelFileDescriptor)
        val page = pdfRenderer.openPage(0)
        val bitmap = Bitmap.createBitmap(page.width, page.width, Bitmap.Config.ARGB_8888)

        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // The page, the renderer and the descriptor are closed in the reverse of the order they
        // were opened.
        page.close()
        pdfRenderer.close()
        parcelFileDescriptor.close()
        b.qrGeneratedResultImage.adjustViewBounds = true
        val m = 60

        // Trims m / 2 = 30 pixels from the left and 60 from the width, so a 612-wide render keeps
        // x 30 to 581 and the top 480 rows. The crop is then scaled unfiltered to the view's
        // current size.
        val btm1 = Bitmap.createBitmap(bitmap, m / 2, 0, bitmap.width - m, 480)
        val btm = Bitmap.createScaledBitmap(
          btm1, b.qrGeneratedResultImage.width, b.qrGeneratedResultImage.height, false
        )
        DebugLog.log("btm1  w: " + btm1.width + " x " + btm1.height)
        b.qrGeneratedResultImage.setImageBitmap(btm)
        b.qrGeneratedResultImage.scaleType = ImageView.ScaleType.CENTER
        fragment.hideLoading()

      }
    }
    val directory = ContextCompat.getExternalFilesDirs(context, null)
    val file = File(directory[0], fileName)
    if (file.exists()) {
      // File already exists, use it directly
      onPdfReady.invoke(file)
    } else {
      // File does not exist, save the WebView content as a PDF first
      PdfExporter.createPdf(
        context, webView, directory[0], fileName,
        FileCallbackAdapter(callback = onPdfReady)
      )
    }
  }
}
