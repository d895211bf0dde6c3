/*
 * Puts space and a coloured bar below each row of a RecyclerView. getItemOffsets reserves the
 * space and onDraw paints the bar into it, so both read spacing.
 */
package app.recycler

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of the given height and colour below each item (between startMargin and
 * endMargin) and leaves footerSpaceHeight of space after the last item.
 */
class SeparatorItemDecoration(
    val spacing: Int,
    val color: Int,
    val footerSpaceHeight: Int
) : RecyclerView.ItemDecoration() {

    var startMargin: Int = 0
    var endMargin: Int = 0

    private val paint = Paint().apply { this.color = this@SeparatorItemDecoration.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With spacing 2 and footerSpaceHeight 80, the last row gets 82 below it and every other
        // row gets 2.
        outRect.bottom = if (position == last) spacing + footerSpaceHeight else spacing
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Even when nothing is drawn, getItemOffsets still reserves the footer space.
        if (spacing <= 0) return
        val left = parent.paddingLeft + startMargin
        val right = parent.width - parent.paddingRight - endMargin
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The bar starts under the child's bottom margin and is spacing tall, so it fills the
            // offset reserved in getItemOffsets.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + spacing).toFloat(), paint)
        }
    }
}
