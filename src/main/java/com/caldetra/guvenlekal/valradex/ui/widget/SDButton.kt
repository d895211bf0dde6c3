/*
 * Defines a button whose two-argument constructor fixes a 48dp height, 16sp text without all caps,
 * a drawable background, white text and a TouchShadeListener, and which dims itself when disabled.
 */
package com.caldetra.guvenlekal.valradex.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.ui.handlers.TouchShadeListener
import tr.gov.saglik.hayatevesigar.R
import app.util.MathUtils

class SDButton : AppCompatButton {

    companion object {
        const val INITIAL_VALUE = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setHeight(MathUtils.dpToPx(48))
        textSize = 16f
        isAllCaps = false
        background = ContextCompat.getDrawable(context, R.drawable.background_btn)
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setOnTouchListener(TouchShadeListener(context))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled button is drawn at 30% opacity, and enabling it again restores full opacity.
        alpha = if (enabled) 1f else 0.3f
    }
}
