/*
 * Provides view helpers for visibility, enabled state, a success Snackbar and hiding the soft
 * keyboard, with extension functions at the end that forward to them. setVisibleIf hides with
 * GONE, so a hidden view takes no layout space; makeInvisible keeps the space. Each condition is
 * evaluated once at call time, so the view does not follow later changes.
 */
package app.helper

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar
import tr.gov.saglik.hayatevesigar.R

object ViewUtils {
    @JvmStatic
    fun setVisibleIf(view: View, condition: () -> Boolean) {
        if (condition()) show(view) else hide(view)
    }

    @JvmStatic
    fun setEnabledIf(view: View, condition: () -> Boolean) {
        view.isEnabled = condition()
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the short message that an action went through. */
    @JvmStatic
    fun showResultMessage(view: View) {
        Snackbar.make(view, R.string.process_successful, Snackbar.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        try {
            val inputMethodManager =
                view.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the view's window token, so only the window the view is attached to is
            // affected.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            // Failures are printed and not rethrown.
            e.printStackTrace()
        }
    }
}

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.setVisibleIf(condition: () -> Boolean) = ViewUtils.setVisibleIf(this, condition)

/**
 * Same effect as setEnabledIf, set directly on the view.
 */
fun View.setEnabledProvider(provider: () -> Boolean) {
    isEnabled = provider()
}
