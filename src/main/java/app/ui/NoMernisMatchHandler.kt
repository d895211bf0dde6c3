/*
 * Callback for ReportContactFragment. When invoked with Unit, it shows a dialog with the
 * no_mernis_matched_error message and a single OK button.
 */
package app.ui

import com.caldetra.guvenlekal.data.local.ButtonParams
import com.caldetra.guvenlekal.data.local.DialogParams

import app.ui.util.showDialogParams

import tr.gov.saglik.hayatevesigar.R

class NoMernisMatchHandler(private val hostFragment: ReportContactFragment) :
    (Unit) -> Unit {

    override fun invoke(result: Unit) {
        val context = hostFragment.requireActivity()

        // Passes null where the success handler passes CloseDialogAction, so no extra action is
        // attached.
        context.showDialogParams(
            getDialogParams(hostFragment),
            null
        )
    }

    private fun getDialogParams(
        hostFragment: ReportContactFragment,
    ) = DialogParams(
        text = hostFragment.getString(R.string.no_mernis_matched_error),
        neutralButtonParams = ButtonParams(
            buttonTextResId = R.string.ok,
        ),
    )
}
