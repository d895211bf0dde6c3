package app.binding

import android.widget.ArrayAdapter
import com.caldetra.guvenlekal.data.model.KeyValue
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity

class PassportSpinnerCallback(val activity: PassportAddActivity) : (List<KeyValue>?) -> Unit {

    /**
     * A null list throws through !!. The spinner displays each KeyValue by its toString().
     */
    override operator fun invoke(items: List<KeyValue>?) {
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
