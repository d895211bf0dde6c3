/*
 * Shows a non-cancelable confirmation dialog built from fr_nfc_approve_dialog. It holds onYes and
 * onCancel callbacks, and each one receives the dialog itself. onCreateDialog inflates the layout,
 * checks that both buttons exist and attaches click listeners made from this dialog. onStart then
 * stretches the window to full width and clears its background.
 */
package app.ralrorex

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.ui.hilt2.ClickDispatcher
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import dialog.ClickHandler2
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class NfcApproveDialog(val onYes: (NfcApproveDialog)-> Unit,val onCancel: (NfcApproveDialog)-> Unit): DialogFragment() {

    // The fragment manager rebuilds a shown dialog with this constructor (after a rotation or a
    // restored process); its callbacks are gone then, so onCreate closes it.
    constructor() : this({}, {})

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the system recreated this dialog.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The view is inflated with no parent, so the width set in onStart decides its size.
        val view = LayoutInflater.from(context).inflate(R.layout.fr_nfc_approve_dialog, null, false)
        // missingId follows the lookup in progress so that the exception names the first button
        // not found.
        var missingId = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnCancel)
        if (btnCancel != null) {
            missingId = R.id.btnYes
            val btnYes = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnYes)
            if (btnYes != null) {
                val root = view as LinearLayout
                btnYes.setOnClickListener(ClickDispatcher(this))
                btnCancel.setOnClickListener(ClickHandler2(this))
                dialog.setContentView(root)
                return dialog
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Back presses and taps outside do not close the dialog, so it closes only through code.
        isCancelable = false
        val dialog = dialog
        // The window has to be sized after the dialog starts. Full width, content height and a
        // transparent background let the layout's own shape show.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
