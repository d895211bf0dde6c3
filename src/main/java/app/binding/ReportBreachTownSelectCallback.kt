/*
 * Writes the selected KeyValue into the view model's selection LiveData, while
 * ReportBreachTownCallback sets town instead.
 */
package app.binding

import com.caldetra.guvenlekal.data.model.KeyValue
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity

class ReportBreachTownSelectCallback(val activity: ReportBreachActivity) : (KeyValue) -> Unit {

    override operator fun invoke(selected: KeyValue) {
        activity.viewModel.let {
            it.selection.value = selected
        }
    }
}
