/*
 * Wraps the age question of an already inflated view, exposing its age input field and holding the
 * callbacks that whatever handles its submit button can reach through this page.
 */
package app.qa.fragment

import android.view.View
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import dialog.ClickHandler2
import tr.gov.saglik.hayatevesigar.R

internal class QaAgePage(
    view: View,
    val onAgeSelected: (Int) -> Unit,
    val onSubmitCallback: (() -> Unit)?
) {
    val ageEditText = view.findViewById<TextInputEditText>(R.id.q2_a_edit)

    init {
        view.findViewById<Button>(R.id.q2_submit).setOnClickListener(ClickHandler2(this))
    }

}
