/*
 * Wraps the occupation and patient-contact questions of an already inflated view. It exposes the
 * two radio groups and the group holding the contact question, and attaches listeners to the back
 * button, the first risk answer and the submit button, handing each listener this page.
 */
package app.qa.fragment

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.Group
import app.hilt.fragment.FragmentClickDispatcher
import app.ui.util.ClickHandler
import tr.gov.saglik.hayatevesigar.R

internal class QaRadioPage(
    view: View,
    val onAnswersSubmitted: (Map<String, Boolean>) -> Unit,
    val onAnswersReset: ((List<String>) -> Unit)?
) {

    /**
     * The two answer keys this page reports and that the fragment later sends in its JSON.
     */
    val radioKeys = listOf("healthWorker", "hasPatientContact")

    val riskRadioGroup = view.findViewById<RadioGroup>(R.id.q3_a_group)

    val contactRadioGroup = view.findViewById<RadioGroup>(R.id.q4_radio_group)

    val contactGroup = view.findViewById<Group>(R.id.q4_group)

    init {
        val q3_back = view.findViewById<ImageButton>(R.id.q3_back)
        val riskRadio = view.findViewById<RadioButton>(R.id.q3_a1)
        val q4_submit = view.findViewById<Button>(R.id.q4_submit)

        q3_back.setOnClickListener(ClickHandler(this))
        riskRadio.setOnCheckedChangeListener(RadioCheckedListener(this))
        q4_submit.setOnClickListener(FragmentClickDispatcher(this))
    }

}
