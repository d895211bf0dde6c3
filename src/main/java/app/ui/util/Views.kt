/*
 * Click and text helpers for views: a Group gives each referenced view a ClickHandler wrapping the
 * lambda, and a single view uses SafeClickListener.
 */
package app.ui.util

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.click.SafeClickListener

fun Group.setGroupClickListener(l: (View) -> Unit) {
    for (tag in referencedIds) {
        (rootView.findViewById<View>(tag))!!.setOnClickListener(ClickHandler(l))
    }
}

fun View.setViewClickListener(a: (View) -> Unit) {
    this.setOnClickListener(SafeClickListener(onSafeClick = { a(it) }))
}

/**
 * The result is null when the text is null, otherwise the trimmed string.
 */
fun TextView.getTrimmedText() = text?.toString()?.trim()
