/*
 * Forwards a possibly null Boolean card response, unchanged, to
 * VaccinationCardListActivity.showCardActionResult together with the card_application_recieved
 * string resource.
 */
package app.binding

import com.caldetra.guvenlekal.data.model.passport.BaseVaccineCardResponse
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity
import tr.gov.saglik.hayatevesigar.R

class CardApplicationReceivedHandler(private val activity: VaccinationCardListActivity) : (BaseVaccineCardResponse<Boolean>?) -> Unit {
    override operator fun invoke(p1: BaseVaccineCardResponse<Boolean>?) {
        VaccinationCardListActivity.showCardActionResult(activity, R.string.card_application_recieved, p1)
    }
}
