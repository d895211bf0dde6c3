/*
 * Shows a non-cancelable dialog with an optional header, a body and one button whose click calls
 * the optional OnOkListener and then dismisses. onCreateDialog inflates the layout and fills the
 * views from the constructor values; listener is read only at click time, so it can be set any
 * time before the user taps.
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
 * One Button Dialog
 */
class OneButtonDialog(val header: String?,
                      val body: String?,
                      val buttonText: String?):DialogFragment() {

    // The fragment manager rebuilds a shown dialog with this constructor (after a rotation or a
    // restored process); its texts and listener are gone then, so onCreate closes it.
    constructor() : this(null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    interface OnOkListener {
        fun onOk()
    }

    var listener: OnOkListener? = null

    var headerView: TextView? = null
    var bodyView: TextView? = null
    var buttonOk: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return activity?.let {

            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(R.layout.dialog_one_button, null)

            headerView = view.findViewById(R.id.textViewDialogHeader)
            bodyView = view.findViewById(R.id.textViewDialogBody)
            buttonOk = view.findViewById(R.id.buttonOK)

            // Only a null header hides the header view; body and button text are assigned even
            // when null.
            header?.let {
                headerView?.text = header
            } ?: run {
                headerView?.visibility = View.GONE
            }

            bodyView?.text = body
            buttonOk?.text = buttonText

            // The listener runs before dismiss, while the dialog is still showing.
            buttonOk?.setOnClickListener {
                listener?.onOk()
                dismiss()
            }

            builder.setView(view)
            // Back presses and outside touches are ignored, so the button is the user's only way
            // to close it.
            isCancelable = false

            builder.create()

        } ?: throw IllegalStateException("Activity cannot be null")
    }

}
