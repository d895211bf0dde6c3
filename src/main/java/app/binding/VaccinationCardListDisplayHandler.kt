package app.binding

import app.helper.ViewUtils
import app.risk.VaccinationCardAdapter
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity

class VaccinationCardListDisplayHandler(private val activity: VaccinationCardListActivity) : (ArrayList<VaccineCardDetail>?) -> Unit {
    /**
     * Null and empty lists both show the empty layout and hide the card group, so a card deleted
     * last is not left on screen.
     */
    override operator fun invoke(list: ArrayList<VaccineCardDetail>?) {

        if(list.isNullOrEmpty())
            ViewUtils.show(activity.binding.header.root).also { ViewUtils.hide(activity.binding.group) }
        else{
            activity.binding.list.adapter = VaccinationCardAdapter(list, activity, activity, activity)
            ViewUtils.hide(activity.binding.header.root)
            ViewUtils.show(activity.binding.group)
        }
    }
}
