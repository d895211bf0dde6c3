package app.ui.injected

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.util.ClickHandler
import tr.gov.saglik.hayatevesigar.R

open class BaseFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)

    open override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Nullable because only some layouts contain this text; without it no click handler is
        // set.
        val myTv: TextView? = findViewById(R.id.tvPrivacyPolicy)
        if (myTv !== null) {
            myTv.setOnClickListener(ClickHandler(this))
        }
    }
}
