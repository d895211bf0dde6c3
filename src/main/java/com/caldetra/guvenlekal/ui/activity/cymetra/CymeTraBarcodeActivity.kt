/*
 * Shows one code item as a QR image. The CymeTra parcelable from the launching intent carries an
 * encrypted barcode payload. AesCipher.decryptDefault turns it into text, which generateBarcode
 * renders as a square bitmap half the display width. The bitmap is placed above the formatted code
 * in titleText. A null decryption shows the #1 error dialog and a failed rendering shows #2; in
 * both cases titleText is left unchanged.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.TitleButtonBinding
import app.binding3.ToolbarContentBinding
import java.util.EnumMap
import tr.gov.saglik.hayatevesigar.R
import app.helper.AesCipher
import app.helper.CymeTraFormatter

@AndroidEntryPoint
class CymeTraBarcodeActivity : Hilt_CymeTraBarcodeActivity() {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: TitleButtonBinding

    /**
     * Read lazily on first use in onCreate; the intent must carry a CymeTra under HES_CODE_ITEM,
     * or the !! operators throw NullPointerException.
     */
    private val cymeTraItem by lazy {
        intent.extras!!.getParcelable<CymeTra>("HES_CODE_ITEM")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the views of activity_hes_code_barcode, failing on the first missing one
        val root = layoutInflater.inflate(R.layout.activity_hes_code_barcode, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val appbarLayout = ViewBindings.findChildViewById<View>(root, R.id.appbarLayout)
            ?: throw missingView(R.id.appbarLayout)
        val toolbarBinding = ToolbarContentBinding.bind(appbarLayout)
        val barcodeText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.barcodeText)
            ?: throw missingView(R.id.barcodeText)
        val hesBarcodeClose = ViewBindings.findChildViewById<MaterialButton>(root, R.id.hesBarcodeClose)
            ?: throw missingView(R.id.hesBarcodeClose)
        val maskInfoText = ViewBindings.findChildViewById<TextView>(root, R.id.maskInfoText)
            ?: throw missingView(R.id.maskInfoText)
        val layout = root as ConstraintLayout
        binding = TitleButtonBinding(layout, toolbarBinding, barcodeText, hesBarcodeClose, maskInfoText)
        setContentView(layout)

        setupToolbar()

        // finishAffinity closes this activity together with the activities below it in the task
        // that share its affinity.
        binding.button.setOnClickListener {
            finishAffinity()
        }

        // The requested QR side is half the display width in pixels, e.g. a 1080 px wide display
        // gives a 540 x 540 request.
        with(DisplayMetrics()) {
            windowManager.defaultDisplay.getMetrics(this)
            val width = widthPixels

            // The ?: branches pick the dialog: #2 when generateBarcode returns null, #1 when
            // decryption returns null.
            AesCipher.decryptDefault(cymeTraItem.cymeTraBarcode)?.let {
                generateBarcode(it, width / 2)?.also { bitmap ->
                    with(BitmapDrawable(resources, bitmap)) {
                        binding.titleText.text = CymeTraFormatter.groupByFour(cymeTraItem.cymeTra)
                        binding.titleText.setTextColor(Color.BLACK)
                        // The QR drawable goes in the top slot, so it is drawn above the code text
                        // at its intrinsic size.
                        binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            this,
                            null,
                            null
                        )

                        // Integer halving of the current gap between image and text, e.g. 15 px
                        // becomes 7.
                        binding.titleText.compoundDrawablePadding =
                            binding.titleText.compoundDrawablePadding / 2

                        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
                    }
                } ?: showMessageDialog("Bir hata oluştu.#2")
            } ?: showMessageDialog("Bir hata oluştu.#1")
        }
    }

    /**
     * Encodes content as a QR BitMatrix and copies it into an ARGB bitmap; any failure is printed
     * and yields null, which onCreate reports as error #2.
     */
    private fun generateBarcode(content: String, size: Int): Bitmap? {
        return try {
            val hintMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            hintMap[EncodeHintType.CHARACTER_SET] = "UTF-8"
            // A margin of 0 leaves no quiet zone, so the QR modules reach the bitmap's edges.
            hintMap[EncodeHintType.MARGIN] = 0
            // WriterException passes through unchanged and any other exception is wrapped in one;
            // both end in the outer catch.
            val bitMatrix: BitMatrix = try {
                MultiFormatWriter().encode(
                    content, BarcodeFormat.QR_CODE, size, size, hintMap
                )
            } catch (e: WriterException) {
                throw e
            } catch (ex: Exception) {
                throw WriterException(ex)
            }
            // Bitmap dimensions come from the matrix rather than from the requested size.
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmpWidth = width
            val pixels = IntArray(bmpWidth * height)
            for (y in 0 until height) {
                // Row-major layout with stride bmpWidth: pixel (x, y) sits at y * bmpWidth + x,
                // e.g. (3, 2) in a 540-wide matrix is index 1083.
                val offset = y * bmpWidth
                for (x in 0 until width) {
                    pixels[offset + x] =
                        if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(bmpWidth, height, Bitmap.Config.ARGB_8888).apply {
                // Stride and offset match the indexing used to fill pixels, so rows line up
                // without shifting.
                setPixels(pixels, 0, bmpWidth, 0, 0, bmpWidth, height)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }

}
