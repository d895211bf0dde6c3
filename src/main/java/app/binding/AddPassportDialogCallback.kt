/*
 * Reacts to two LifecycleCallbacks hooks for VaccinationCardListActivity: onStart asks its view
 * model to add a vaccine card, and onDestroy starts PassportListActivity.
 */
package app.binding

import android.content.Intent
import app.base.LifecycleCallbacks
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.passport.AddVaccineCardRequest
import com.caldetra.guvenlekal.ui.activity.PassportListActivity
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity

class AddPassportDialogCallback(private val activity: VaccinationCardListActivity) : LifecycleCallbacks() {

    /**
     * The request sets only identityType by name, so every other field keeps its default.
     */
    override fun onStart() {
        // Adds a card with Application.sharedTag, the account's identity type, as identityType.
        activity.viewModel.addVaccineCard(AddVaccineCardRequest(identityType = Application.sharedTag))
    }

    override fun onDestroy() {
        activity.context.startActivity(Intent(activity.context, PassportListActivity::class.java))
    }
}
