/*
 * Ignores the dialog content it receives and calls onDialogConfirmed on the card-list view model.
 */
package app.binding

import android.os.Parcelable
import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity

class VaccinationCardListDialogHandler(private val activity: VaccinationCardListActivity) : (DialogContent<Parcelable>) -> Unit {
    override operator fun invoke(p1: DialogContent<Parcelable>) {
        activity.viewModel.onDialogConfirmed()
    }
}
