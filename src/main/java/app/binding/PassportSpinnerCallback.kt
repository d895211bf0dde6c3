package app.binding

import android.widget.ArrayAdapter
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity

class PassportSpinnerCallback(val activity: PassportAddActivity) : (List<String>?) -> Unit {

    /**
     * A null list throws through !!. The spinner displays each country code as it is.
     */
    override operator fun invoke(items: List<String>?) {
        ArrayAdapter(
                activity,
                android.R.layout.simple_spinner_item,
                items!!
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            activity.binding.icaoCodes.adapter = this
        }
    }
}
