package com.caldetra.guvenlekal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.caldetra.guvenlekal.ui.view.RecordListener
import kotlin.jvm.JvmOverloads

class RecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatImageButton(context, attrs, 0), View.OnTouchListener, View.OnClickListener {

    var recordListener: RecordListener? = null

    init {
        setOnTouchListener(this)
        setOnClickListener(this)
    }

    /**
     * Down starts recording and up or cancel stops it. Returning true for these keeps the button's own
     * touch handling from seeing them, and every other action is passed on.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Grows by 10% and fades to half opacity while held. The up branch restores both.
                animate().scaleX(1.1f).scaleY(1.1f).alpha(0.5f).start()
                recordListener?.start()
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).start()
                recordListener?.stop()
                true
            }
            else -> false
        }
    }

    /** Sets [recordListener] (Kotlin callers can't reach a property's setter by its Java name). */
    @JvmName("setRecordListenerOf")
    fun setRecordListener(listener: RecordListener?) {
        recordListener = listener
    }

    override fun onClick(v: View?) {

    }

}
