/*
 * When the observed lifecycle stops, posts a result of -1 under the dialog's request key to its
 * parent fragment manager, then dismisses the dialog.
 */
package app.ui

import androidx.core.os.bundleOf
import app.base.LifecycleCallbacks

internal class ResultDismissAction(private val dialog: ReportContactDialog) : LifecycleCallbacks() {
    override fun onStop() {
        dialog.parentFragmentManager.setFragmentResult(
            dialog.fragmentResultRequestKey, bundleOf(
                "Result" to -1
            )
        )
        dialog.dismiss()
    }
}
