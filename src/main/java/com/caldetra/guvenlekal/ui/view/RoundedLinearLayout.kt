/*
 * LinearLayout that draws a rounded background beneath its children. First comes a border-coloured
 * rounded rect over the whole view, then a fill-coloured one inset by borderWidth, so the border
 * shows as a ring of that width. Colours and sizes come from styled attributes in init, or from
 * updateStyle and setFillColor. Both of those rebuild the cached Paints, because onDraw only reads
 * those Paints.
 */
package com.caldetra.guvenlekal.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import tr.gov.saglik.hayatevesigar.R

class RoundedLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @ColorInt
    var fillColor: Int? = null

    @ColorRes
    var borderColor: Int? = null

    var borderWidth: Float? = null

    var cornerRadius: Float = 0f

    var borderPaint: Paint? = null
    var fillPaint: Paint? = null

    init {
        // ViewGroups skip onDraw by default; without this the background would never be drawn.
        setWillNotDraw(false)
        // indices into R.styleable.RoundedLinearLayout
        context.obtainStyledAttributes(attrs, R.styleable.RoundedLinearLayout).apply {
            // A colour stays null when its attribute is absent; then no paint is built and that
            // layer is not drawn.
            if (hasValue(0)) borderColor = getColor(0, Color.WHITE)
            if (hasValue(3)) fillColor = getColor(3, Color.WHITE)
            // Width and radius default to 0 pixels when not set.
            borderWidth = getDimensionPixelSize(1, 0).toFloat()
            cornerRadius = getDimensionPixelSize(2, 0).toFloat()
        }.recycle()
        rebuildPaints()
    }

    fun updateStyle(
        @ColorRes borderColor: Int?, @ColorRes fillColor: Int?, borderWidth: Float,
        cornerRadius: Float
    ) {
        this.cornerRadius = cornerRadius
        this.fillColor = fillColor
        this.borderColor = borderColor
        this.borderWidth = borderWidth
        rebuildPaints()
        invalidate()
    }

    fun rebuildPaints() {
        // Only non-null colours replace a paint; a null colour keeps the previous paint.
        borderColor?.let { color ->
            borderPaint = Paint().apply {
                // FILL is used for the border too, because the fill layer covers its inside and
                // leaves only the ring.
                style = Paint.Style.FILL
                setColor(color)
                isAntiAlias = true
                isDither = true
            }
        }
        fillColor?.let { color ->
            fillPaint = Paint().apply {
                style = Paint.Style.FILL
                setColor(color)
                isAntiAlias = true
                isDither = true
            }
        }

    }

    override fun onDraw(canvas: Canvas) {
        if (canvas != null) {
            // crate a rect for the drawable area
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())


            borderPaint?.let { paint ->
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            }
            // For example, a 100x40 view with borderWidth 2 gives a fill rect from (2,2) to
            // (98,38), which is 96x36.
            borderWidth?.let {
                rect.inset(it, it)
            }
            fillPaint?.let { paint ->
                if (rect.width() > 0 && rect.height() > 0)
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            }
        }

        // now call the original draw function
        super.onDraw(canvas)
    }

    /**
     * Takes an already resolved colour int, not a resource id.
     */
    fun setFillColor(@ColorInt color: Int) {
        fillColor = color
        rebuildPaints()
        invalidate()
    }
}
