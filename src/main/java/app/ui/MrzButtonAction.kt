package app.ui

import android.view.View
import app.binding3.FormContentBinding

/**
 * Shows the MRZ scan button only while remote config allows it (showMrzButton).
 */
class MrzButtonAction(
    private val fragment: MernisCheckFragment,
    private val binding: FormContentBinding
) : Runnable {
    override fun run() {
        binding.btnMRZ.visibility = if (fragment.showMrzButton) View.VISIBLE else View.GONE
    }
}
