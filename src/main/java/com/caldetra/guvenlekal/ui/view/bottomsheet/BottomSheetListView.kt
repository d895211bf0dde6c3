/*
 * A ListView for bottom sheets that takes every touch gesture itself and, once scrolled away from
 * the top, stops its parent from intercepting, so the list scrolls instead of the sheet.
 */
package com.caldetra.guvenlekal.ui.view.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView

class BottomSheetListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ListView(context, attrs, defStyleAttr) {

    /**
     * Intercepting every event means row children never receive touches first; all gestures go to
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (childCount > 0) {
            // Counts as scrolled unless the first item is the first visible row and its top edge
            // sits at zero.
            val isNotInTopNow = !((firstVisiblePosition == 0) && (getChildAt(0).top == 0))
            val isOnBottomNow = isNotInTopNow && (lastVisiblePosition == childCount)
            if (isNotInTopNow || isOnBottomNow) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onTouchEvent(ev)
    }

}
