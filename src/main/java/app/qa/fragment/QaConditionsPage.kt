/*
 * Wraps the chronic-condition page of an already inflated view. It looks up eleven checkboxes,
 * keeps the answer keys that go with them, and attaches listeners to the back and submit buttons,
 * passing this page instance to each listener.
 */
package app.qa.fragment

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import app.binding.ViewClickListener
import app.ui.handlers.ClickDispatcher
import tr.gov.saglik.hayatevesigar.R

internal class QaConditionsPage(
    view: View,
    val onAnswersSubmitted: (Map<String, Boolean>) -> Unit,
    val onAnswersReset: ((List<String>) -> Unit)?
) {
    val lungDiseaseCheck = view.findViewById<CheckBox>(R.id.check1)
    val diabetesCheck = view.findViewById<CheckBox>(R.id.check2)
    val highBloodPressureCheck = view.findViewById<CheckBox>(R.id.check3)
    val liverDiseaseCheck = view.findViewById<CheckBox>(R.id.check4)
    val kidneyDiseaseCheck = view.findViewById<CheckBox>(R.id.check5)
    val heartDiseaseCheck = view.findViewById<CheckBox>(R.id.check6)
    val geneticDisordersCheck = view.findViewById<CheckBox>(R.id.check7)
    val rheumatismCheck = view.findViewById<CheckBox>(R.id.check8)
    val cancerCheck = view.findViewById<CheckBox>(R.id.check9)
    val usesChemoCheck = view.findViewById<CheckBox>(R.id.check10)
    val immuneSystemDisordersCheck = view.findViewById<CheckBox>(R.id.check11)
    /**
     * Listed in the same order as the checkbox fields above; these names become the keys of the
     * submitted map and of the JSON the fragment sends.
     */
    val answerKeys =
        listOf(
            "hasLungDisease",
            "hasDiabetes",
            "hasHighBloodPressure",
            "hasLiverDisease",
            "hasKidneyDisease",
            "hasHeartDisease",
            "hasGeneticDisorders",
            "hasRheumatism",
            "hasCancer",
            "usesChemo",
            "hasImmuneSystemDisorders"
        )

    init {
        val q5Submit = view.findViewById<Button>(R.id.q5_submit)
        val q5Back = view.findViewById<ImageButton>(R.id.q5_back)
        q5Back.setOnClickListener(ViewClickListener(this))

        q5Submit.setOnClickListener(ClickDispatcher(this))
    }

}
