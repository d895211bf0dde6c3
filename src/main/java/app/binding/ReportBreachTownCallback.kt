/*
 * Stores a chosen town KeyValue in the town LiveData of the report-breach view model.
 */
package app.binding

import com.caldetra.guvenlekal.data.model.KeyValue
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity

class ReportBreachTownCallback(val activity: ReportBreachActivity) : (KeyValue) -> Unit {

    override operator fun invoke(town: KeyValue) {
        activity.viewModel.town.value = town
    }
}
