/*
 * Shows one HES code entry passed in by launch. It builds a title from the description and an
 * optional child name, and reads a warning threshold in days from remote config to decide whether
 * the remaining time turns orange and the extend button appears. It also decrypts the stored
 * barcode and draws it as a square QR bitmap as wide as the screen. Buttons, the view model's
 * saving state and a fragment result key are wired to handler objects built with this activity.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.util.DisplayMetrics
import android.view.Menu
import androidx.activity.viewModels
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraExpiryDetails
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.ActivityHesCodeDetailBinding
import dialog.ClickHandler2
import app.helper.AesCipher
import app.helper.Debouncer
import app.helper.CymeTraFormatter
import app.helper.dateFromServer
import app.helper.hide
import app.helper.show
import app.ui.hilt2.ClickDispatcher
import app.dispatch3.ListenerAdapter
import config.RemoteConfig
import app.dispatch2.CallbackDispatcher
import app.hilt.fragment.FragmentClickDispatcher
import tr.gov.saglik.hayatevesigar.R
import app.ui.util.keyOf
import dialog.ClickHandler
import java.util.EnumMap
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class CymeTraDetailActivity : Hilt_CymeTraDetailActivity() {

    private lateinit var binding: ActivityHesCodeDetailBinding

    /**
     * Read lazily, first in onCreate; it throws if the extra is missing or null, so the activity
     * must be opened through launch or with the same "HES_CODE_ITEM" key.
     */
    val cymeTraItem by lazy { intent.extras!!.getParcelable<CymeTra>("HES_CODE_ITEM")!! }
    val viewModel by viewModels<CymeTraViewModel>()

    val clickThrottle = Debouncer()

    /**
     * Set in onCreate from whether childInfo is present; it picks the title form.
     */
    var hasChildInfo = false

    companion object {
        const val TAG = "CymeTraDetailActivity"

        /**
         * Lives in the companion, so every instance shares it; it is reassigned in each onCreate,
         * and reading it before any onCreate has run throws.
         */
        lateinit var fragmentResultRequestKey: String

        @JvmStatic
        fun launch(activity: Activity, cymeTra: CymeTra, reloadOnReturn: Boolean) {
            val intent =
                Intent(activity, CymeTraDetailActivity::class.java).putExtra("HES_CODE_ITEM", cymeTra)
                    .putExtra("RELOAD_HES_CODES_ON_RETURN", reloadOnReturn)
            activity.startActivityForResult(intent, 333)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHesCodeDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar()

        hasChildInfo = cymeTraItem.childInfo != null

        // With a child, the title reads "first last / description"; without one, only the
        // description.
        binding.cymeTraDescription.text = if (!hasChildInfo) cymeTraItem.description else cymeTraItem.childInfo!!.firstname + " " + cymeTraItem.childInfo!!.lastname + " / " + cymeTraItem.description

        // Any failure in parsing the config, converting the threshold or reading the expiration
        // date is printed and skipped, leaving the default color and extend button state.
        try {
            val builder = GsonBuilder()
            builder.serializeNulls()
            val gson = builder.create()
            val cymeTraExpiryDetails: CymeTraExpiryDetails = gson.fromJson(
                RemoteConfig.getConfig().getString("cymeTraExpiryDetails"),
                object : TypeToken<CymeTraExpiryDetails>() {}.type
            )
            val expiryWarningDays = cymeTraExpiryDetails.cymeTraExpiryDate.toInt()

            // Whole days left until the HES code expires, 0 once it is expired
            val remainingMillis = cymeTraItem.expirationDate.dateFromServer!!.time - System.currentTimeMillis()
            // Worked example: 2.5 days left gives 2, 12 hours left gives 0, and a date in the past
            // gives 0, because toDays truncates and negatives stay at 0.
            var remainingDays = 0
            if (remainingMillis > 0L) {
                val days = TimeUnit.MILLISECONDS.toDays(remainingMillis).toInt()
                if (days >= 1) remainingDays = days
            }

            // With a threshold of 7 and 2 days left, the text turns orange and the extend button
            // shows; a threshold of 0 or less never triggers, since remainingDays is never
            // negative.
            if (expiryWarningDays > remainingDays) {
                binding.remainingTime.setTextColor(Color.parseColor("#ff7f00"))
                binding.btnExtendDuration.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.cymeTra.text = CymeTraFormatter.groupByFour(cymeTraItem.cymeTra)
        binding.cymeTra.setOnClickListener(app.ui.util.ClickHandler(this@CymeTraDetailActivity))

        val descriptionText: Spannable = CymeTraFormatter.getRemainingTimeText(cymeTraItem, this@CymeTraDetailActivity)
        // Strip all spans from the description text
        descriptionText.getSpans(0, descriptionText.length, Any::class.java).forEach { descriptionText.removeSpan(it) }
        binding.remainingTime.text = descriptionText
        binding.deleteButton.setOnClickListener(ClickHandler(this@CymeTraDetailActivity))

        binding.shareButton.setOnClickListener(FragmentClickDispatcher(this@CymeTraDetailActivity))

        // A null result from decryption skips QR drawing and shows error dialog #1.
        AesCipher.decryptDefault(cymeTraItem.cymeTraBarcode).also { deCypherCymeTraBarcode ->
            if (deCypherCymeTraBarcode != null) {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The screen width is used for both sides, so the QR code is a square filling the
                // width.
                val width = displayMetrics.widthPixels

                (try {
                    val writer = MultiFormatWriter()
                    val hashMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                        put(EncodeHintType.CHARACTER_SET, "UTF-8")
                        // A zero margin means the writer adds no blank border, so the whole bitmap
                        // is code.
                        put(EncodeHintType.MARGIN, 0)
                    }
                    // A WriterException is rethrown as is and other exceptions are wrapped; both
                    // reach the outer catch, which yields null and leads to error dialog #2.
                    val matrix = try {
                        writer.encode(
                            deCypherCymeTraBarcode,
                            BarcodeFormat.QR_CODE,
                            width,
                            width,
                            hashMap
                        )
                    } catch (illegalArgumentException: WriterException) {
                        throw illegalArgumentException
                    } catch (exception: Exception) {
                        throw WriterException(exception)
                    }

                    val width1 = matrix.width
                    val height = matrix.height
                    // The pixel array is sized from the returned matrix, not the requested width,
                    // so it matches whatever size the writer produced.
                    val iArr = IntArray(width1 * height)
                    for (i in 0 until height) {
                        val i2 = i * width1
                        for (i3 in 0 until width1) {
                            // The index is row-major: row i starts at i*width1, and the matrix is
                            // read as (column, row). Set modules become opaque black (0xFF000000)
                            // and the rest opaque white.
                            iArr[i2 + i3] = if (matrix[i3, i]) -16777216 else -1
                        }
                    }
                    val bitmap = Bitmap.createBitmap(width1, height, Bitmap.Config.ARGB_8888)
                    // A stride of width1 matches the row layout filled above.
                    bitmap.setPixels(iArr, 0, width1, 0, 0, width1, height)
                    bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }).also { bitmap ->
                    if (bitmap != null) {
                        BitmapDrawable(resources, bitmap).also {
                            binding.ivQR.setImageDrawable(it)
                        }
                    } else showMessageDialog("Bir hata oluştu.#2")
                }
            } else {
                showMessageDialog("Bir hata oluştu.#1")
            }
        }

        // The info button shows only when blockInfo is non-null and non-empty.
        if (cymeTraItem.blockInfo?.isNotEmpty() == true) {
            binding.cymeTraInfoButton.show()
        } else {
            binding.cymeTraInfoButton.hide()
        }
        binding.cymeTraInfoButton.setOnClickListener(ClickDispatcher(this@CymeTraDetailActivity))

        binding.btnExtendDuration.setOnClickListener(ClickHandler2(this@CymeTraDetailActivity))

        viewModel.saving.observe(this, ListenerAdapter(this@CymeTraDetailActivity))

        // The key must be assigned here, before the listener registration below reads it.
        this@CymeTraDetailActivity.keyOf().also { fragmentResultRequestKey = it }

        // The result is set at creation, so any way of leaving this screen returns RESULT_OK when
        // the caller asked for a reload.
        if (intent.extras?.getBoolean("RELOAD_HES_CODES_ON_RETURN", false) == true) setResult(Activity.RESULT_OK)

        supportFragmentManager.setFragmentResultListener(fragmentResultRequestKey, this@CymeTraDetailActivity, CallbackDispatcher(this@CymeTraDetailActivity))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates a menu resource into the toolbar and keeps the default return value.
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }

}
