/*
 * Adds a blocking loading dialog, an error dialog, keyboard hiding and an Up-button hook to the
 * arch fragment base. showLoading and hideLoading share the loadingDialog field: each show first
 * hides the previous dialog, then builds and stores a new one, so hideLoading closes the latest.
 * The options menu is enabled in onCreate so the fragment receives the Home item.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import app.ui.arch.BaseArchFragment as FragmentBase
import app.support.DebugLog
import app.ui.handlers.ScanEvents
import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel
import dialog.OneButtonDialog
import kotlin.reflect.KClass
import tr.gov.saglik.hayatevesigar.R

abstract class BaseArchFragment<B : ViewDataBinding, VM : BaseArchViewModel>(args: Int, viewModelClass: KClass<VM>) : FragmentBase<B, VM>(args, viewModelClass) {
    /**
     * Holds the most recent loading dialog; it stays referenced after hiding, so repeated
     * hideLoading calls act on the same dialog.
     */
    var loadingDialog : ScanEvents? = null
    fun hideLoading(){
        if (loadingDialog !== null) {
            DebugLog.log("hide loading")
            loadingDialog?.isLoading = false
            loadingDialog?.dialog?.dismiss()
            loadingDialog?.dialog?.hide()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Called on the Home item; the default does nothing, and onOptionsItemSelected ignores its
     * result.
     */
    open fun onUpNavigation () : Boolean {
        return false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                onUpNavigation()
                // Returning false lets the Home selection continue to the activity's own handling.
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    open fun hideKeyboard(activity: Activity){
        // Without a focused view there is no window token to hide the keyboard from.
        if(!(activity.currentFocus == null)) {
            val currentInputMethodManager: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            currentInputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    open fun setUpActivity(activity: Activity) {
        hideKeyboard(activity)
    }

    open fun showErrorDialog(errorBody: String){
        val oneButtonDialog = OneButtonDialog(
            getString(R.string.header_error),
            errorBody,
            getString(R.string.btn_ok)
        )
        oneButtonDialog.show(
            this.requireActivity().supportFragmentManager,
            "SDDialogFragment"
        )
        // Pressing OK triggers nothing beyond the dialog's own behavior.
        oneButtonDialog.listener = NoOpCallback()
    }
    fun showLoading() {
        // Closes any earlier loading dialog before a new one replaces it in loadingDialog.
        hideLoading()
        val hostActivity = requireActivity()
        val sDialogFragment =
            ScanEvents(hostActivity, null)
        val builder = AlertDialog.Builder(hostActivity)
        val loadingView = LayoutInflater.from(
            sDialogFragment.context
        ).inflate(R.layout.dialog_loading, null)
        val imageView = loadingView.findViewById<ProgressBar>(R.id.imageViewLoading)
        builder.setView(loadingView)
        // Back presses and outside touches can't dismiss the dialog, so hideLoading is the way to
        // close it.
        builder.setCancelable(false)
        sDialogFragment.dialog = builder.create()
        if (!sDialogFragment.isLoading) {
            sDialogFragment.isLoading = true
            // Styling failures, such as a missing window, are swallowed so the dialog is still
            // shown, only without transparency or animation.
            try {
                sDialogFragment.dialog!!.window!!
                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                sDialogFragment.dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimations
            } catch (ignored: Exception) {
            }
            sDialogFragment.dialog!!.show()
        }
        loadingDialog = sDialogFragment
    }
}
