package app.ui

import app.ui.util.showFragmentDialogForResult
import com.caldetra.guvenlekal.data.model.DialogContent
import tr.gov.saglik.hayatevesigar.R

/**
 * Shows a success dialog. When it returns, PassportRefreshHandler takes over with the same parent
 * fragment.
 */
internal class ContactSuccessAction constructor(private val parent: PassportInfoFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val result = DialogContent(
            buttonText = parent.getString(R.string.ok),
            image = true,
            title = parent.getString(R.string.process_successful)
        )
        parent.showFragmentDialogForResult(result, PassportRefreshHandler(parent))
    }
}
