/*
 * ViewPager whose swiping can be switched off: while swipeLocked is true, both touch hooks return
 * false without reaching ViewPager, so drags are neither taken from children nor turn pages.
 */
package com.caldetra.guvenlekal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context?, attr: AttributeSet?) : ViewPager(context!!, attr) {

    var swipeLocked: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !swipeLocked && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return !swipeLocked && super.onTouchEvent(ev)
    }

}
