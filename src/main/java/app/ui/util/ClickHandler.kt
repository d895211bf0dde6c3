package app.ui.util

import android.content.Intent
import android.view.View
import app.qa.fragment.QaRadioPage
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraBarcodeActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity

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

    /**
     * The code text on the code detail: the code's barcode screen opens for the same code.
     */
    constructor(activity: CymeTraDetailActivity) : this({
        activity.startActivity(Intent(activity, CymeTraBarcodeActivity::class.java).putExtra("HES_CODE_ITEM", activity.cymeTraItem))
    })

    override fun onClick(v: View) {
        l(v)
    }
}
