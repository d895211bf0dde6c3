/*
 * Passes the chosen village straight to the view model's selectVillage and does no resetting of
 * its own.
 */
package app.binding

import com.caldetra.guvenlekal.data.model.KeyValue
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity

class ReportBreachSelectionHandler(private val activity: ReportBreachActivity) : (KeyValue) -> Unit {
    override operator fun invoke(village: KeyValue){
        activity.viewModel.selectVillage(village)
    }

}
