/*
 * A plain dialog showing dialog_loading with no title, a transparent and undimmed background, and
 * its size wrapped to the content.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window

import tr.gov.saglik.hayatevesigar.R

class LoadingDialog(context: Context): Dialog(context) {

    init {
        // This must come before setContentView below, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
        window?.setDimAmount(0.0f)
        setCanceledOnTouchOutside(false)
        // Back presses and outside touches cannot dismiss it, so the code that shows it must also
        // dismiss it.
        setCancelable(false)
        setContentView(R.layout.dialog_loading)
    }
}
