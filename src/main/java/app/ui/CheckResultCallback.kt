package app.ui

import com.caldetra.guvenlekal.data.local.ButtonParams
import com.caldetra.guvenlekal.data.local.DialogParams

import app.ui.util.showDialogParams

import tr.gov.saglik.hayatevesigar.R

/**
 * Shows the no-match alert when the identity check found no record, as NoMernisMatchHandler does
 * for the contact report.
 */
class CheckResultCallback(private val hostFragment: MernisCheckFragment) :
    (Unit) -> Unit {

    override fun invoke(result: Unit) {
        hostFragment.requireActivity().showDialogParams(
            DialogParams(
                text = hostFragment.getString(R.string.no_mernis_matched_error),
                neutralButtonParams = ButtonParams(
                    buttonTextResId = R.string.ok,
                ),
            ),
            null
        )
    }
}
