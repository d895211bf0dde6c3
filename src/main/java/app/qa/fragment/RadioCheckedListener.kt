package app.qa.fragment

import android.widget.CompoundButton
import app.helper.ViewUtils

/**
 * Listens on q3_a1 (health worker): the patient-contact question (q4_group) is shown only while it
 * is checked.
 */
internal class RadioCheckedListener(private val page: QaRadioPage) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ViewUtils.setVisibleIf(page.contactGroup!!) { isChecked }
    }
}
