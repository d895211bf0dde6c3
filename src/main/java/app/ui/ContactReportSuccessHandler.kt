/*
 * Callback for ReportContactFragment. When invoked with Unit, it shows a dialog with the
 * contact-report success message and a single OK button, and passes a CloseDialogAction bound to
 * the host.
 */
package app.ui

import com.caldetra.guvenlekal.data.local.ButtonParams
import com.caldetra.guvenlekal.data.local.DialogParams

import app.ui.util.showDialogParams

import tr.gov.saglik.hayatevesigar.R

class ContactReportSuccessHandler(private val hostFragment: ReportContactFragment) :
    (Unit) -> Unit {

    override fun invoke(result: Unit) {
        val context = hostFragment.requireActivity()
        context.showDialogParams(
            getDialogParams(hostFragment),
            CloseDialogAction(hostFragment)
        )
    }

    /**
     * Only text and neutralButtonParams are set, so every other DialogParams field keeps its
     * default.
     */
    private fun getDialogParams(
        hostFragment: ReportContactFragment,
    ) = DialogParams(
        text = hostFragment.getString(R.string.contact_report_success_message),
        neutralButtonParams = ButtonParams(
            buttonTextResId = R.string.ok,
        ),
    )
}
