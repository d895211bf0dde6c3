/*
 * Draws a battery icon filled from the bottom in a chosen color up to a percentage. onSizeChanged
 * stretches the drawable to the view and resets the fill rectangle, and updatePercent clamps the
 * value and sets the color. Both then call updateBitmap, which renders the icon and the fill into
 * an offscreen bitmap that onDraw copies out.
 */
package com.caldetra.guvenlekal.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmOverloads
import tr.gov.saglik.hayatevesigar.R

class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var percent = 100
    var batteryDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_battery_empty)
    /**
     * Rebuilt in onSizeChanged from the drawable's new bounds; updateBitmap then only moves its
     * top edge.
     */
    var batteryRect = Rect(batteryDrawable?.bounds)
    var batteryPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.colorPrimary)
        // SRC_IN keeps the fill only where the battery drawable already has pixels, so the color
        // takes the icon's shape rather than a plain box.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    var bitmap: Bitmap? = null

    fun updateBitmap() {
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return
        }
        bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap!!)
        batteryDrawable?.draw(canvas)
        // Keep only the filled share of the battery height
        batteryRect.apply {
            // Example: percent 40 with bottom 200 gives top 60 * 200 / 100 = 120, so the lowest
            // 40% of the height, from 120 to 200, is filled.
            top = (100 - percent) * bottom / 100
        }

        canvas.drawRect(batteryRect, batteryPaint)
    }

    /**
     * Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0; color is a resource id
     * and is resolved here.
     */
    fun updatePercent(percent: Int, @ColorRes color: Int) {
        if (percent > 100) {
            this.percent = 100
        } else if (percent < 0) {
            this.percent = 0
        } else {
            this.percent = percent
        }
        batteryPaint.color = ContextCompat.getColor(context, color)
        updateBitmap()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (bitmap != null && canvas != null) {
            canvas.drawBitmap(bitmap!!, 0f, 0f, null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredWidth = batteryDrawable?.intrinsicWidth ?: 0
        var desiredHeight = batteryDrawable?.intrinsicHeight ?: 0

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        desiredWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize // Must be this size
            MeasureSpec.AT_MOST -> desiredWidth.coerceAtMost(widthSize) // Can't be bigger than...
            else -> desiredWidth // Be whatever you want
        }

        desiredHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> desiredHeight.coerceAtMost(heightSize)
            else -> desiredHeight
        }

        setMeasuredDimension(
            desiredWidth,
            desiredHeight
        ) //This line is important to set desired values!
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bounds must be set before they are copied into batteryRect, so the fill starts from
        // the full new height.
        batteryDrawable?.setBounds(0, 0, w, h)
        batteryRect = Rect(batteryDrawable?.bounds)
        updateBitmap()
    }

}
