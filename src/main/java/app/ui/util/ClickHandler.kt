package app.ui.util

import android.view.View

/**
 * Adapts a Kotlin lambda to View.OnClickListener and passes the clicked view through.
 */
class ClickHandler(private val l: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        l(v)
    }
}
