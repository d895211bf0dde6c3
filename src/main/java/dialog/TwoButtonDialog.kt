/*
 * Shows a non-cancelable dialog with a body and two buttons: the negative one calls onCancel and
 * dismisses, while the positive one calls onConfirm and leaves the dialog open, leaving closing to
 * the caller. The views are inflated and filled in onCreateDialog from the constructor values, and
 * listener is read only when a button is tapped.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import tr.gov.saglik.hayatevesigar.R

/**
 * Two Button Dialog
 */
class TwoButtonDialog(header: String?,
                      val body: String?,
                      val negativeText: String?,
                      val positiveText: String?): DialogFragment() {

    // The fragment manager rebuilds a shown dialog with this constructor (after a rotation or a
    // restored process); its texts and listener are gone then, so onCreate closes it.
    constructor() : this(null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    interface ConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

    var listener: ConfirmListener? = null

    // The header passed to the constructor is not used, so the header view stays hidden
    val header: String? = null

    var headerView: TextView? = null
    var bodyView: TextView? = null
    var negativeButton: TextView? = null
    var positiveButton: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {

            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(R.layout.dialog_two_button, null)

            headerView = view.findViewById(R.id.textViewDialogHeader)
            bodyView = view.findViewById(R.id.textViewDialogBody)
            negativeButton = view.findViewById(R.id.btnDialogNegative)
            positiveButton = view.findViewById(R.id.btnDialogPositive)

            header?.let {
                headerView?.text = header
            } ?: run {
                headerView?.visibility = View.GONE
            }

            bodyView?.text = body
            negativeButton?.text = negativeText
            positiveButton?.text = positiveText

            // Cancel always closes after notifying, even when no listener is set.
            negativeButton?.setOnClickListener {
                listener?.onCancel()
                dismiss()
            }

            // With no listener set, tapping confirm has no visible effect and the dialog stays up.
            positiveButton?.setOnClickListener {
                listener?.onConfirm()
            }

            builder.setView(view)
            // Back presses and outside touches are ignored, leaving the two buttons as the only
            // exits.
            isCancelable = false

            builder.create()

        } ?: throw IllegalStateException("Activity cannot be null")
    }

    companion object {

        const val DEFAULT_CODE = 0

    }

}
