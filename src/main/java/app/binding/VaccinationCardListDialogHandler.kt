package app.binding

import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity

/**
 * Ignores the dialog content and only forwards the confirmation to the view model.
 */
class VaccinationCardListDialogHandler(private val activity: VaccinationCardListActivity) : (DialogContent) -> Unit {
    override operator fun invoke(p1: DialogContent) {
        activity.viewModel.onDialogConfirmed()
    }
}
