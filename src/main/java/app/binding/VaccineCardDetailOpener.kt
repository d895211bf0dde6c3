/*
 * Opens VaccinationIdActivity with the card detail as the VaccineCardDetailV2 extra; a null detail
 * opens nothing.
 */
package app.binding

import android.content.Intent
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity
import com.caldetra.guvenlekal.ui.activity.VaccinationIdActivity

class VaccineCardDetailOpener(private val activity: VaccinationCardListActivity) : (VaccineCardDetail?) -> Unit {
    override operator fun invoke(p1: VaccineCardDetail?) {
        p1?.also {
            val intent = Intent(activity, VaccinationIdActivity::class.java)
            // This extra key has to match the key VaccinationIdActivity reads.
            intent.putExtra("VaccineCardDetailV2", p1)
            activity.startActivity(intent)
        }
    }
}
