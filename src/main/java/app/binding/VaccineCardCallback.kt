package app.binding

import com.caldetra.guvenlekal.data.model.passport.VaccineCardResponse
import com.caldetra.guvenlekal.ui.activity.VaccineInfoListActivity

/**
 * Observes the vaccine info of VaccineInfoListActivity. The response carries no member that this
 * version reads, so its arrival changes nothing on the screen.
 */
class VaccineCardCallback(private val activity: VaccineInfoListActivity) : (VaccineCardResponse?) -> Unit {
    override operator fun invoke(p1: VaccineCardResponse?) {
    }
}
