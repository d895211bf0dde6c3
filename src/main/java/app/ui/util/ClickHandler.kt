package app.ui.util

import android.view.View
import app.qa.fragment.QaRadioPage
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity

/**
 * Adapts a Kotlin lambda to View.OnClickListener and passes the clicked view through.
 */
class ClickHandler(private val l: (View) -> Unit) : View.OnClickListener {

    /**
     * Back on the radio page: its answer keys go to the reset handler; none set, nothing happens.
     */
    internal constructor(page: QaRadioPage) : this({ page.onAnswersReset?.invoke(page.radioKeys) })

    /**
     * Add card: the user's passports are loaded; passportResults then offers them or asks for one.
     */
    constructor(activity: VaccinationCardListActivity) : this({ activity.viewModel.loadPassports() })

    override fun onClick(v: View) {
        l(v)
    }
}
