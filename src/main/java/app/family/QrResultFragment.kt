/*
 * Shows a generated QR code for one record. onCreate reads a QRData or a QRCodeCreateResponse from
 * the arguments, and onViewCreated derives qrData, subjectName and the preview address from
 * whichever one is present. It then schedules LoadWebPageAction on webView, wires the two buttons
 * and draws the code with ZXing. The companion loadHtml, run when the permission launcher
 * succeeds, loads the same address into qrWebview, whose QrWebViewClient exports the page as a PDF
 * and shows its first page in the result image.
 */
package app.family

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.base.BaseArchFragment
import app.binding3.QrResultBinding
import app.support.DebugLog
import app.ui.util.registerFragmentPermissionLauncher
import app.ui.util.showFragmentPermissionDenied
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.CharacterSetECI
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.caldetra.guvenlekal.valradex.api.model.QRData
import com.caldetra.guvenlekal.valradex.api.response.QRCodeCreateResponse
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment
import com.caldetra.guvenlekal.valradex.ui.feature.qr.result.QRResultVM
import com.caldetra.guvenlekal.ui.activity.ValraDexActivity
import java.util.EnumMap
import tr.gov.saglik.hayatevesigar.R

class QrResultFragment :
  BaseArchFragment<QrResultBinding, QRResultVM>(R.layout.fragment_qr_result,
    QRResultVM::class
  ) {

  companion object {
    @JvmField
    val stateIndex = 0

    /**
     * Loading stays visible until the PDF callback in QrWebViewClient calls hideLoading.
     */
    @JvmStatic
    fun loadHtml(fragment: QrResultFragment, url: String) {
      val binding = fragment.requireBinding()
      binding.qrWebview.settings.javaScriptEnabled = true
      binding.qrWebview.webViewClient = QrWebViewClient(fragment, binding)
      DebugLog.log("qrUrl? $url")
      binding.qrWebview.loadUrl(url)
      fragment.showLoading()
    }
  }

  var qrDataItem: QRData? = null
  var qrResponse: QRCodeCreateResponse? = null

  lateinit var qrData: String
  lateinit var subjectName: String
  lateinit var views: List<View>
  var previewUrl = ""

  override fun getScreenName(): Int = R.string.screen_name_qr_result_fragment

  /**
   * On denial, the cancel action goes back when the screen was opened with a QRData item;
   * otherwise it shows a new QR list.
   */
  val permissionLauncher = registerFragmentPermissionLauncher(
    success = { loadHtml(this@QrResultFragment, previewUrl) },
    fail = {
      showFragmentPermissionDenied(
        message = getString(R.string.qr_code_permission_denied_message),
        cancel = {
          DebugLog.log("log")

          if (qrDataItem != null) {
            updateLay()
          } else {
            showQRList()
          }
        }
      )
    }
  )

  private fun updateLay() {
    requireActivity().onBackPressed()
  }

  private fun showQRList() {
    (requireActivity() as ValraDexActivity).showFragment(QRListFragment())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (arguments != null) {
      qrDataItem = arguments?.getParcelable("QR_DATA_ITEM")
      qrResponse = arguments?.getParcelable("QR_RESPONSE")
    }
  }

  override fun onResume() {
    super.onResume()
    hideLoading()
    // onViewCreated always runs before onResume, so the lateinit fields are set by this point;
    // each resume redraws the code.
    renderQrCode()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    val convertUtilsBinding = requireBinding()

    super.onViewCreated(view, savedInstanceState)

    views = listOf(
      convertUtilsBinding.btnCiktiAl,
      convertUtilsBinding.btnPaylas,
      convertUtilsBinding.imgGuvenliAlanLogo,
      convertUtilsBinding.qrGeneratedResultImage,
      convertUtilsBinding.webView,
      convertUtilsBinding.qrWebview,
      convertUtilsBinding.qrGeneratedResultName,
    )

    setUpActivity(requireActivity())

    // Prefers the QRData item and falls back to the response. If the response is also null,
    // Kotlin's null-safe toString yields the text "null".
    qrData = qrDataItem?.qrData ?: qrResponse?.qrData.toString()
    subjectName = qrDataItem?.subjectName ?: qrResponse?.qrCodeId.toString()

    val binding = requireBinding()

    previewUrl =
      "https://qr-preview.example/app/#" + "/preview?qrdata=" + qrData

    // Handler() is bound to the main looper here, so the page load starts about 100 ms later on
    // the UI thread.
    Handler().postDelayed(LoadWebPageAction(binding, this), 100)

    // btnCiktiAl uses ClickAction kind 0, which reloads the preview in webView with a print
    // client.
    binding.btnCiktiAl.setOnClickListener(
      ClickAction(
        this,
        binding

      )
    )

    binding.btnPaylas.setOnClickListener(
      DispatchingClickListener(
        this,
        binding
      )
    )

    renderQrCode()
  }

  fun renderQrCode() {
    // A blank subjectName leaves the name view as it is.
    if (!subjectName.isBlank()) {
      requireBinding().qrGeneratedResultName.text = subjectName
    }
    // The encoder is asked for a 500 by 500 matrix with error correction H and UTF-8. On either
    // encoding exception the method returns and the current image stays.
    val bitMatrix: BitMatrix = try {
      val hintMap: MutableMap<EncodeHintType, Any> =
        EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
      hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
      hintMap[EncodeHintType.CHARACTER_SET] = CharacterSetECI.UTF8
      val writer = MultiFormatWriter()
      writer.encode(qrData, BarcodeFormat.QR_CODE, 500, 500, hintMap)
    } catch (iae: IllegalArgumentException) {
      return
    } catch (we: WriterException) {
      return
    }
    val width: Int = bitMatrix.width
    val height: Int = bitMatrix.height
    val pixels = IntArray(width * height)
    // Pixels are stored row by row, so (x, y) sits at y * width + x; with width 500, point (3, 2)
    // lands at index 1003.
    for (y in 0..<height) {
      val offset = y * width
      for (x in 0..<width) {
        pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
      }
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
    bitmap.setPixels(pixels, 0/* offset */, width /* stride */, 0, 0, width, height)
    // This replaces any first-page image that QrWebViewClient put into the same view, for example
    // when onResume runs again.
    requireBinding().qrGeneratedResultImage.setImageBitmap(bitmap)
  }

}
