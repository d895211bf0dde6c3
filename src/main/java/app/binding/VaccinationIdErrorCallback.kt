/*
 * Shows the generic error title and default error message in a titled dialog; the Unit argument
 * carries nothing and is ignored.
 */
package app.binding

import com.caldetra.guvenlekal.ui.activity.VaccinationIdActivity
import tr.gov.saglik.hayatevesigar.R

class VaccinationIdErrorCallback(val activity: VaccinationIdActivity) : (Unit) -> Unit {
    override fun invoke(t: Unit) {
        activity.showTitledDialog(
                activity.getString(R.string.error),
                activity.getString(R.string.error_default_message)
        )
    }
}
