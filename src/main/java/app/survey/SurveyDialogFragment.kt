package app.survey

import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * Base of the yes/no survey dialogs: the start button answers no, the end button answers yes.
 */
abstract class SurveyDialogFragment : BaseSurveyFragment<ViewBinding>() {

    abstract fun onYesClicked(button: MaterialButton)

    abstract fun onNoClicked(button: MaterialButton)

    override fun onStartClick(button: MaterialButton) {
        onNoClicked(button)
    }

    override fun onEndClick(button: MaterialButton) {
        onYesClicked(button)
    }
}
