package components

import android.view.View

/**
 * Shows or hides one view as CallbackDispatcher's observer receives true or false.
 */
class ToggleController(private val view: View) {
	fun show() {
		view.visibility = View.VISIBLE
	}

	fun hide() {
		view.visibility = View.GONE
	}
}
