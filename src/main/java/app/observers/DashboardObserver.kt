package app.observers

import androidx.lifecycle.Observer
import app.ui.DashboardFragment
import com.caldetra.guvenlekal.data.model.dashboard.DashboardMenuItem
import com.caldetra.guvenlekal.viewmodel.DashboardViewModel
import io.reactivex.functions.Consumer

/**
 * Kind 0: a tapped dashboard menu item goes to the fragment's handleMenuItem. Kind 1: a failed
 * dashboard request is handed to the view model's handleError.
 */
class DashboardObserver private constructor(private val kind: Int, private val target: Any) :
    Observer<DashboardMenuItem>, Consumer<Throwable> {

    constructor(fragment: DashboardFragment) : this(0, fragment)
    constructor(viewModel: DashboardViewModel) : this(1, viewModel)

    override fun onChanged(value: DashboardMenuItem) {
        (target as DashboardFragment).handleMenuItem(value.menuType)
    }

    override fun accept(error: Throwable) {
        (target as DashboardViewModel).handleError(error)
    }
}
