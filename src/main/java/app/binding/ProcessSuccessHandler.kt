/*
 * Reports a card action on VaccinationCardListActivity with the process_successful message,
 * passing the possibly null response unchanged to showCardActionResult.
 */
package app.binding

import com.caldetra.guvenlekal.data.model.passport.BaseVaccineCardResponse
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity
import tr.gov.saglik.hayatevesigar.R

class ProcessSuccessHandler(private val activity: VaccinationCardListActivity) : (BaseVaccineCardResponse<Boolean>?) -> Unit {
    override operator fun invoke(p1: BaseVaccineCardResponse<Boolean>?) {
        VaccinationCardListActivity.showCardActionResult(activity, R.string.process_successful, p1)
    }
}
