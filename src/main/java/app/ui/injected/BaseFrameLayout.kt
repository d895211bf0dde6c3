/*
 * Frame layout that, on attach, makes an optional privacy-policy text view open a remotely
 * configured web link when tapped.
 */
package app.ui.injected

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.util.ClickHandler
import config.RemoteConfig
import java.util.Locale
import tr.gov.saglik.hayatevesigar.R

open class BaseFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)

    open override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layouts without this view get no click handler.
        val myTv: TextView? = findViewById(R.id.tvPrivacyPolicy)
        if (myTv !== null) {
            // Opens the clarification text in the language of the device, as the location dialog
            // does.
            myTv.setOnClickListener(ClickHandler {
                // Only the language code "en" selects the English URL; every other device
                // language, e.g. "de", opens the Turkish one.
                val link = if (Locale.getDefault().language == "en")
                    RemoteConfig.values.getString("clarification_text_en_url")
                else
                    RemoteConfig.values.getString("clarification_text_tr_url")
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            })
        }
    }
}
