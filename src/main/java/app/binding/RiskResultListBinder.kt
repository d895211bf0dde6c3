/*
 * Chooses a list view and adapter for one risk result type and fills it with the contacts.
 */
package app.binding

import app.helper.show
import app.risk.ContactCaseAdapter
import app.risk.ContactRiskAdapter
import app.risk.UnverifiedContactAdapter
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactTouchedItem
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity

class RiskResultListBinder(private val activity: RiskDetailActivity) :
    (Pair<Int, ArrayList<ResultContactTouchedItem>?>?) -> Unit {
    override fun invoke(pair: Pair<Int, ArrayList<ResultContactTouchedItem>?>?) {
        // Throws a NullPointerException if the pair or its list is null, so callers must deliver
        // both.
        val (riskResultType, list) = pair!!.first to pair.second!!
        val binding = activity.binding
        // Type 0 goes to the first list, 1 to the second, and every other value to the third.
        when (riskResultType) {
            0 -> binding.firstList
            1 -> binding.secondList
            else -> binding.thirdList
        }.apply {
            show()
            // Type 2 gets the unverified adapter with the unverified delete flow, 1 gets the case
            // adapter with no click handler, and 0 or any unknown type falls to the risk adapter
            // with the verified delete flow.
            adapter = when (riskResultType) {
                1 -> ContactCaseAdapter(
                    contacts = list
                )
                2 -> UnverifiedContactAdapter(
                    contacts = list,
                    onContactClick = UnverifiedContactDeleteHandler(activity)
                )
                else -> ContactRiskAdapter(
                    contacts = list,
                    onContactClick = VerifiedContactDeleteHandler(activity)
                )
            }
        }
    }
}
